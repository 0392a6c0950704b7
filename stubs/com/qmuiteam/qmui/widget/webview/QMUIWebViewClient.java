package com.qmuiteam.qmui.widget.webview;

import android.webkit.WebViewClient;

/** Stand-in for QMUI's QMUIWebViewClient: the platform client; the two switches are kept. */
public class QMUIWebViewClient extends WebViewClient {
    public final boolean needDispatchSafeAreaInset;
    public final boolean disableVideoFullscreenBtnAlways;

    public QMUIWebViewClient(boolean needDispatchSafeAreaInset, boolean disableVideoFullscreenBtnAlways) {
        this.needDispatchSafeAreaInset = needDispatchSafeAreaInset;
        this.disableVideoFullscreenBtnAlways = disableVideoFullscreenBtnAlways;
    }
}
