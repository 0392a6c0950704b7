/*
 * Handles the page's WeChat Pay request. pay builds a WxPayParams from four fields of the request
 * body and passes it to WxPayer.INSTANCE.pay along with two callback objects. Each callback method
 * turns its outcome into an IapResults object and hands it to the page's IAPCallback.
 */
package app.trade.iap;

import android.app.Activity;

import app.webbridge.data.equity.WxPayParams;
import com.chaos.plugin.iap.api.WechatApi;

import org.json.JSONObject;

import pay.wechat.WxPayCallback;
import pay.wechat.WxPayer;
import pay.wechat.WxResultCallback;

/**
 * The page's WeChat Pay call: the body holds WeChat's pay-order fields (appid, secret, partnerid,
 * prepayid); WxPayer launches WeChat, whose answer comes back through WxPayHandler.
 */
public class WechatApiImpl extends WechatApi {
    public final Activity activity;

    public WechatApiImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(JSONObject wecBody, IAPCallback callback) {
        // optString gives an empty string for a missing field, so an incomplete body still builds
        // an order instead of throwing.
        WxPayParams order = new WxPayParams(wecBody.optString("appid"), wecBody.optString("secret"),
                wecBody.optString("partnerid"), wecBody.optString("prepayid"), null, null, null, null, null, null, 1008, null);
        WxPayer.INSTANCE.pay(activity, order, new WxPayCallback() {
            // WeChat is not installed.
            @Override
            public void onSuccess() {
                callback.onResult(IapResults.of(IapResults.ERROR, "wechat not installed", null, null));
            }

            @Override
            public void onFailure() {
                callback.onResult(IapResults.of(IapResults.ERROR, null, null, null));
            }
        }, new WxResultCallback() {
            @Override
            public void onResult(String code) {
                // A code of "-2" reports cancelled, and any other code reports error; the code
                // string is passed along in both cases. For example, "-1" gives {status: error,
                // code: "-1"}.
                callback.onResult(IapResults.of("-2".equals(code) ? IapResults.CANCELLED : IapResults.ERROR, null, code, null));
            }

            // errCode 0: paid.
            @Override
            public void onError() {
                callback.onResult(IapResults.of(IapResults.PAID, null, null, null));
            }
        });
    }
}
