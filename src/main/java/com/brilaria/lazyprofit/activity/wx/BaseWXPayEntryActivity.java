/*
 * Android activity that receives WeChat OpenSDK callbacks and hands every lifecycle and event call
 * to one WxPayHandler, passing itself both as the activity and as the IWXAPIEventHandler.
 */
package com.brilaria.lazyprofit.activity.wx;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.vip.activity.wxpay.WxPayHandler;

import app.config.BytesHelper;

public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * One handler per activity instance, so creation, new intents, requests and responses all
     * reach this same object.
     */
    public final WxPayHandler wxHandler = new WxPayHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxHandler.init(this, savedInstanceState, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxHandler.onNewIntent(this, intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Throws before delegating if the SDK hands over a null request.
        Intrinsics.checkNotNullParameter(req, BytesHelper.concat(new byte[]{},
                new byte[]{}));
        wxHandler.onReq(this, req, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Same null guard for responses.
        Intrinsics.checkNotNullParameter(resp, BytesHelper.concat(new byte[]{},
                new byte[]{}));
        wxHandler.onResp(this, resp, this);
    }

}
