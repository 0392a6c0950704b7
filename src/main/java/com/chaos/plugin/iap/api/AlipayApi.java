/*
 * Plugin API stub for a discounted payment; pay throws UnsupportedOperationException unless a
 * subclass overrides it.
 */
package com.chaos.plugin.iap.api;

import plugin.annotation.PluginApi;

import app.config.BytesHelper;

@PluginApi
public abstract class AlipayApi implements IAPCommonApi {
    public void pay(String discount, IAPCallback callback) {
        throw new UnsupportedOperationException(BytesHelper.concat(new byte[]{},
                new byte[]{}));
    }
}
