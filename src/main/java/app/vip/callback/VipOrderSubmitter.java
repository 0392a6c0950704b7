package app.vip.callback;

import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * VIP 订单与支付交互，继承 VipOrderLoader。
 */
public interface VipOrderSubmitter extends VipOrderLoader {

  /**
   * 提交订单并支付。
   *
   * @param onComplete 结果回调：是否成功及附带的字符串
   */
  void refunndAndPayVipOrder(
      VipOrder order,
      String contractId,
      String receiptId,
      String extra,
      int          payWay,
      String amount,
      Function2<? super Boolean, ? super String, Unit> onComplete
  );
}
