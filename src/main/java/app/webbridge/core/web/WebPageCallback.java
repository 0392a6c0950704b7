package app.webbridge.core.web;

import android.webkit.WebView;

public interface WebPageCallback {

    void onPageFinished(String url);

    void onPageStarted(String url, WebView view);

    boolean shouldOverrideUrl(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);
}
