package com.chaos.plugin.iap.api;

import org.json.JSONObject;

/** Common type of the in-app purchase plugins. */
public interface IAPCommonApi {
    /** Receives the purchase plugin's answer, which goes back to the page. */
    interface IAPCallback {
        void onResult(JSONObject result);
    }
}
