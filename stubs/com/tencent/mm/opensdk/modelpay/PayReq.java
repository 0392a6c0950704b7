// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the payment request (type 5).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * There is no checkArgs here, whereas the SDK's sendReq refuses a PayReq whose required fields are
 * empty.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void toBundle(android.os.Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("wx.payreq_appid", appId);
        bundle.putString("wx.payreq_partnerid", partnerId);
        bundle.putString("wx.payreq_prepayid", prepayId);
        bundle.putString("wx.payreq_noncestr", nonceStr);
        bundle.putString("wx.payreq_timestamp", timeStamp);
        bundle.putString("wx.payreq_packagevalue", packageValue);
        bundle.putString("wx.payreq_sign", sign);
        bundle.putString("wx.payreq_extdata", extData);
    }
}
