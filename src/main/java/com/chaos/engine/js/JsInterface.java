package com.chaos.engine.js;

import android.webkit.JavascriptInterface;

import com.chaos.library.ChaosBridge;

import org.json.JSONException;

import app.config.BytesHelper;

/**
 * Exposed to page JavaScript: init starts the engine's one-time script injection, and exec
 * forwards a call to the ChaosBridge.
 */
public class JsInterface {
    public final ChaosBridge bridge;
    
    public JsInterface(final ChaosBridge bridge) {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        this.bridge = bridge;
    }

    @JavascriptInterface
    public String init() {
        ((JsEngine) this.bridge.getManager().getQueue().getEngine()).injectOnPageLoad();
        return "";
    }

    @JavascriptInterface
    public String exec(final String service, final String action, final String message, final String payload) throws JSONException {
        return this.bridge.jsExec(service, action, message, payload);
    }
}
