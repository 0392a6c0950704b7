/*
 * Plugin API base for goods operations: listing, custom actions, purchasing, VIP status and free
 * trials. Each method throws UnsupportedOperationException until a subclass overrides it, so
 * callers can only use what an implementation provides.
 */
package com.chaos.plugin.iap.api;

import plugin.annotation.PluginApi;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.BytesHelper;

@PluginApi
public abstract class GoodsApi implements IAPCommonApi {

    public void godsList(JSONObject options, IAPCallback callback) {
        throw new UnsupportedOperationException(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    /**
     * JSONException is declared so overrides can let JSON errors escape, but the base method
     * throws UnsupportedOperationException instead.
     */
    public void customActions(String actionName, JSONObject options, IAPCallback callback) throws JSONException {
        throw new UnsupportedOperationException(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    public void buyGoods(int fee, String discount, IAPCallback callback) {
        throw new UnsupportedOperationException(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    public void vipStatus(JSONObject options, IAPCallback callback) {
        throw new UnsupportedOperationException(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    public void freeTrial(JSONObject options, IAPCallback callback) {
        throw new UnsupportedOperationException(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }


}
