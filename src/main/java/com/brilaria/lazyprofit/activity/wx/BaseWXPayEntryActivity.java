package com.brilaria.lazyprofit.activity.wx;

import a5puNttis.ssp9N.s25N26N.i69_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.vip.activity.wxpay.WxPayHandler;

import app.config.BytesHelper;

public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        i69_2.oNus5i9(req, BytesHelper.concat(new byte[]{},
                new byte[]{}));
        wxHandler.onReq(this, req, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        i69_2.oNus5i9(resp, BytesHelper.concat(new byte[]{},
                new byte[]{}));
        wxHandler.onResp(this, resp, this);
    }

}
