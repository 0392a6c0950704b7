// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /**
     * The SDK keeps these codes in the nested BaseResp.ErrCode interface.
     */
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public void toBundle(android.os.Bundle bundle) {
        bundle.putInt("wx.command_type", getType());
        bundle.putInt("wx.baseresp_errcode", errCode);
        bundle.putString("wx.baseresp_errstr", errStr);
        bundle.putString("wx.baseresp_transaction", transaction);
        bundle.putString("wx.baseresp_openId", openId);
    }

    public void fromBundle(android.os.Bundle bundle) {
        errCode = bundle.getInt("wx.baseresp_errcode");
        errStr = bundle.getString("wx.baseresp_errstr");
        transaction = bundle.getString("wx.baseresp_transaction");
        openId = bundle.getString("wx.baseresp_openId");
    }
}
