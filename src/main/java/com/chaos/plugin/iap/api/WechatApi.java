/*
 * Plugin API stub for a payment that takes a JSON body; pay throws UnsupportedOperationException
 * until a subclass overrides it.
 */
package com.chaos.plugin.iap.api;

import plugin.annotation.PluginApi;

import org.json.JSONObject;

import app.config.BytesHelper;

@PluginApi
public abstract class WechatApi implements IAPCommonApi {

    public void pay(JSONObject wecBody, IAPCallback callback) {
        throw new UnsupportedOperationException(BytesHelper.concat(new byte[]{},
                new byte[]{}));
    }

}
