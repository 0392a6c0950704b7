// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a request sent to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public void toBundle(android.os.Bundle bundle) {
        bundle.putInt("wx.command_type", getType());
        bundle.putString("wx.basereq_transaction", transaction);
        bundle.putString("wx.basereq_openid", openId);
    }

    public void fromBundle(android.os.Bundle bundle) {
        transaction = bundle.getString("wx.basereq_transaction");
        openId = bundle.getString("wx.basereq_openid");
    }
}
