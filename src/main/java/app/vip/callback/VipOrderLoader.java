package app.vip.callback;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * VIP 订单查询。
 */
public interface VipOrderLoader {

  /**
   * 拉取订单列表。
   *
   * @param onResult 成功回调：返回 ReturnPageData<VipOrder>
   * @param onError  失败回调：返回错误提示
   */
  void loadOrders(
      Function1<? super ReturnPageData<VipOrder>, Unit> onResult,
      Function1<? super String, Unit> onError
  );

  /**
   * 刷新订单列表。
   *
   * @param onResult 成功回调：返回 ReturnPageData<VipOrder>
   * @param onError  失败回调：返回错误提示
   */
  void refreshOrders(
      Function1<? super ReturnPageData<VipOrder>, Unit> onResult,
      Function1<? super String, Unit> onError
  );
}
