/*
 * Builds and sends a WeChat Pay request through the WeChat open SDK. pay logs the order, stores
 * the result callback in a static field, updates the shared WxSettings and registers the order's
 * app id. Then, if WeChat is installed, it calls buildPayReq and sends the request. getCallback
 * exposes the stored callback to other code, and only one is held at a time, so a second pay call
 * replaces the first.
 */
package pay.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.webbridge.data.equity.WxPayParams;
import app.net.signing.SignUtils;
import app.webbridge.core.events.Logger;

import java.util.TreeMap;

import app.config.BytesHelper;

public final class WxPayer {

    /**
     * Static and shared by every call: pay sets it and getCallback reads it, so it lives until the
     * next pay replaces it.
     */
    public static WxResultCallback callback;

    public final static WxPayer INSTANCE = new WxPayer();

    public final PayReq buildPayReq(WxPayParams wxPayOrder) {
        // The timestamp is in whole seconds: 12345678 ms becomes the string 12345. The same
        // timestamp and nonce go into both the signed map and the request, so the signature covers
        // the values sent.
        final String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        final String nonceStr = SignUtils.randomNonce();
        final String prepayId = wxPayOrder.getPrepayId();

        // A TreeMap keeps the six entries in ascending key order, so buildSignature sees them
        // sorted by key.
        TreeMap<String, String> signParams = new TreeMap<>();
        signParams.put(BytesHelper.concat(new byte[] {  }, new byte[] {  }), wxPayOrder.getAppId());
        signParams.put(BytesHelper.concat(new byte[] {  }, new byte[] {  }), prepayId);
        signParams.put(BytesHelper.concat(new byte[] {  }, new byte[] {  }), wxPayOrder.getPartnerId());
        signParams.put(BytesHelper.concat(new byte[] {  }, new byte[] {  }), BytesHelper.concat(new byte[] {  }, new byte[] {  }));
        signParams.put(BytesHelper.concat(new byte[] {  }, new byte[] {  }), timestamp);
        signParams.put(BytesHelper.concat(new byte[] {  }, new byte[] {  }), nonceStr);

        WxSettings.INSTANCE.checkValue(prepayId);

        PayReq request = new PayReq();
        request.appId = wxPayOrder.getAppId();
        request.nonceStr = nonceStr;
        request.packageValue = BytesHelper.concat(new byte[] {  }, new byte[] {  });
        request.partnerId = wxPayOrder.getPartnerId();
        request.prepayId = prepayId;
        request.sign = SignUtils.buildSignature(signParams);
        request.timeStamp = timestamp;
        return request;
    }

    public final void pay(Context context, WxPayParams wxPayOrder, final WxPayCallback callback, WxResultCallback resultCallback) {
        Logger.logInfo(BytesHelper.concat(new byte[] {  }, new byte[] {  }) + wxPayOrder, BytesHelper.concat(new byte[] {  }, new byte[] {  }));
        // Assigns the static field, so the stored callback outlives this call and is shared with
        // any later pay.
        this.callback = resultCallback;
        WxSettings.INSTANCE.checkAppId(wxPayOrder.getAppId());
        WxSettings.INSTANCE.setAppId(wxPayOrder.getAppSecret());
        // The false argument is the checkSignature flag of createWXAPI, and registration comes
        // before sendReq. Both calls sit outside the try, so their exceptions reach the caller
        // instead of onFailure.
        IWXAPI mWxAPI = WXAPIFactory.createWXAPI(context, wxPayOrder.getAppId(), false);
        mWxAPI.registerApp(wxPayOrder.getAppId());
        try {
            if (mWxAPI.isWXAppInstalled()) {
                PayReq request = buildPayReq(wxPayOrder);
                Logger.logInfo(BytesHelper.concat(new byte[] {  }, new byte[] {  }) + request.appId + BytesHelper.concat(new byte[] {  }, new byte[] {  }) + request.partnerId + BytesHelper.concat(new byte[] {  }, new byte[] {  }) + request.prepayId + BytesHelper.concat(new byte[] {  }, new byte[] {  }) + request.sign + BytesHelper.concat(new byte[] {  }, new byte[] {  }) + request.packageValue + BytesHelper.concat(new byte[] {  }, new byte[] {  }) + request.timeStamp + BytesHelper.concat(new byte[] {  }, new byte[] {  }) + request.nonceStr, BytesHelper.concat(new byte[] {  }, new byte[] {  }));
                mWxAPI.sendReq(request);
            } else {
                if (callback == null) {
                    return;
                }
                callback.onSuccess();
            }
        } catch (Exception e) {
            if (callback == null) {
                return;
            }
            callback.onFailure();
        }

    }

    /**
     * Returns the callback from the most recent pay call, or null if pay has not run.
     */
    public final WxResultCallback getCallback() {
        return callback;
    }

}
