package com.brilaria.lazyprofit.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webbridge.core.web.OfflineWebCache;

/**
 * The app's WebView: set up with the offline-cache presets; keeps the clients it was given.
 */
public class LpWebView extends WebView {
    public WebViewClient customWebViewClient;
    public WebChromeClient customWebChromeClient;

    public LpWebView(Context context) {
        this(context, null);
    }

    public LpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        OfflineWebCache.INSTANCE.configureWebView(context, this);
    }

    public void setCustomWebViewClient(WebViewClient client) {
        this.customWebViewClient = client;
        setWebViewClient(client);
    }

    public void setCustomWebChromeClient(WebChromeClient client) {
        this.customWebChromeClient = client;
        setWebChromeClient(client);
    }
}
