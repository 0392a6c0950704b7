package app.trade.iap;

import android.app.Activity;

import com.chaos.plugin.iap.api.AlipayApi;

import kotlin.Unit;
import pay.alipay.AlipayLauncher;

/** The page's Alipay call: pays the order string with the Alipay SDK and hands back paid, cancelled or the error status. */
public class AlipayApiImpl extends AlipayApi {
    public final Activity activity;

    public AlipayApiImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(String discount, IAPCallback callback) {
        AlipayLauncher.INSTANCE.payInBackground(activity, discount,
                () -> {
                    callback.onResult(IapResults.of(IapResults.PAID, null, null, null));
                    return Unit.INSTANCE;
                },
                status -> {
                    callback.onResult(IapResults.of(IapResults.ERROR, null, status, null));
                    return Unit.INSTANCE;
                },
                () -> {
                    callback.onResult(IapResults.of(IapResults.CANCELLED, null, null, null));
                    return Unit.INSTANCE;
                });
    }
}
