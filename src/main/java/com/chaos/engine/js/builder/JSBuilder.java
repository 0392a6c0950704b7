package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.library.builder.ChaosBuilder;

/** Set-up of a JsEngine: the hosting screen, its WebView and the page's own clients (may be null). */
public class JSBuilder extends ChaosBuilder {
    private WebView webView;
    private WebChromeClient chrome;
    private WebViewClient client;

    @Override
    public JSBuilder setActivity(Activity activity) {
        super.setActivity(activity);
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public WebChromeClient getChrome() {
        return chrome;
    }

    public JSBuilder setChrome(WebChromeClient chrome) {
        this.chrome = chrome;
        return this;
    }

    public WebViewClient getClient() {
        return client;
    }

    public JSBuilder setClient(WebViewClient client) {
        this.client = client;
        return this;
    }
}
