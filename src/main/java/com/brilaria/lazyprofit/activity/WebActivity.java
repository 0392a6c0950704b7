/*
 * Shows one web page in a WebView under a top bar, with the page URL and optional title passed as
 * intent extras through LAUNCHER. onBindingReady reads those extras, configures the WebView,
 * attaches page and chrome clients, hooks up the JS engine with the purchase plugins, then loads
 * the URL. Page loads toggle a loading placeholder, pop-up windows are redirected into the same
 * WebView, and the back key walks page history before closing.
 */
package com.brilaria.lazyprofit.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.melrodex.sxbj.R;
import app.vip.activity.BaseBindingActivity;
import app.ui.binding.WebPageBinding;
import app.net.signing.AndroidHelper;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import com.chaos.engine.js.JsEngine;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.PluginManager;

import app.trade.iap.IapPlugins;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import secure.text.codec.util.StringDecoder;

/**
 * [网页] 展示通用网页，支持页内后退。
 */
public final class WebActivity extends BaseBindingActivity<WebPageBinding> {

    /**
     * Intent extra key for the page URL read in onBindingReady; a missing or empty value means no
     * page is loaded.
     */
    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra key for the top bar title; a missing value shows an empty title.
     */
    public static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * WebActivity 的跳转启动器。
     */
    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Only used to build LAUNCHER; the marker is ignored and the call delegates to the
         * no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fills defaulted arguments from bitmask i: with i = 4 the title bit is set and title
         * becomes null, with i = 0 the passed title is kept; obj is ignored.
         */
        public static /* synthetic */ void start$default(Launcher launcher, Context context, String url, String title, int i, Object obj) {
            if ((i & 4) != 0) {
                title = null;
            }
            launcher.start(context, url, title);
        }

        /**
         * Throws if context or url is null; title may be null and then reaches onBindingReady as a
         * missing title.
         */
        public final void start(Context context, String url, String title) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), url), TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), title)));
            context.startActivity(intent);
        }
    }

    /**
     * WebActivity 的启动入口。
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    /**
     * Back arrow handler: closes the activity outright, unlike the back key, which first goes back
     * in page history.
     */
    public static final void onNavigationClick(WebActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    @Override
    public void onContentViewSet(Bundle bundle) {
    }

    @Override
    public WebPageBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        WebPageBinding inflate = WebPageBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

    /**
     * Steps back through the WebView's own history first, so the activity only closes once there
     * is no earlier page.
     */
    @Override
    public void onBackPressed() {
        WebView webView = ((WebPageBinding) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Detaches the WebView from its parent before stopping and destroying it, and calls super last
     * so the base class tears down after the WebView; a WebView with no parent makes the null
     * check throw.
     */
    @Override
    public void onDestroy() {
        QMUIWebView qMUIWebView = ((WebPageBinding) getBinding()).webView;
        ViewParent parent = qMUIWebView.getParent();
        Intrinsics.checkNotNullExpressionValue(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ViewGroup) parent).removeView(qMUIWebView);
        qMUIWebView.stopLoading();
        qMUIWebView.getSettings().setJavaScriptEnabled(false);
        qMUIWebView.clearHistory();
        qMUIWebView.clearView();
        qMUIWebView.removeAllViews();
        qMUIWebView.destroy();
        super.onDestroy();
    }

    /**
     * Runs page setup in order: status bar and top bar, WebView settings, page and chrome clients,
     * JS engine, then the URL load.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public void onBindingReady(final WebPageBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.topBar;
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle or title falls back to an empty string rather than null.
        String string = extras != null ? extras.getString(EXTRA_TITLE) : null;
        if (string == null) {
            string = "";
        }
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
        com.qmuiteam.qmui.qqface.QMUIQQFaceView titleView = topBar.setTitle(string);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.title_text));
        titleView.setTextSize(AndroidHelper.INSTANCE.dpToPx(19.0f));
        // 16 is Gravity.CENTER_VERTICAL, so the title is vertically centred in the bar.
        topBar.setTitleGravity(16);
        com.qmuiteam.qmui.alpha.QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                WebActivity.onNavigationClick(WebActivity.this, view);
            }
        });
        final QMUIWebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, StringDecoder.decode(new byte[]{}, new byte[]{}));
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        // Multiple-window support plus automatic window opening make page pop-ups reach
        // onCreateWindow below instead of loading in place.
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        // File and content URL access stay off, so pages cannot read local files or content
        // providers.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(false);
        settings.setTextZoom(100);
        // -1 is LOAD_DEFAULT, so the cache follows normal HTTP caching rules.
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // Media playback needs a user gesture on API 18 and above.
        if (Build.VERSION.SDK_INT > 17) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        // Mixed-content mode is set only on API 21 and above, where this setting exists.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }
        // Both overrides call super first, then show or hide the loading placeholder in emptyView.
        WebViewClient pageClient = new QMUIWebViewClient(true, true) {
            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView webView2, String url) {
                super.onPageFinished(webView2, url);
                // The hide is posted on the empty view with a 600 ms delay rather than run at
                // once, so the placeholder stays briefly after the page reports finished.
                binding.emptyView.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        WebActivity.hideEmptyView(binding);
                    }
                }, 600L);
            }

            @Override // android.webkit.WebViewClient
            public void onPageStarted(WebView webView2, String url, Bitmap favicon) {
                super.onPageStarted(webView2, url, favicon);
                binding.emptyView.show(true, WebActivity.this.getString(R.string.loading), null, null, null);
            }
        };
        webView.setWebViewClient(pageClient);
        // Turns each new-window request into a load in the main WebView: a throwaway WebView is
        // handed back through the WebViewTransport, and its client sends the first requested URL
        // to webView and returns true so the throwaway view never loads it.
        WebChromeClient pageChrome = new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullParameter(resultMsg, StringDecoder.decode(new byte[]{}, new byte[]{}));
                WebView webView2 = new WebView(view.getContext());
                webView2.setWebViewClient(new WebViewClient() {
                    @Override // android.webkit.WebViewClient
                    public boolean shouldOverrideUrlLoading(WebView view2, WebResourceRequest request) {
                        Intrinsics.checkNotNullParameter(view2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Intrinsics.checkNotNullParameter(request, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        webView.loadUrl(request.getUrl().toString());
                        return true;
                    }
                });
                Object obj = resultMsg.obj;
                // resultMsg.obj must be the WebViewTransport supplied with the request; the null
                // check throws before the cast if it is missing.
                Intrinsics.checkNotNull(obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((WebView.WebViewTransport) obj).setWebView(webView2);
                resultMsg.sendToTarget();
                return true;
            }
        };
        webView.setWebChromeClient(pageChrome);
        // Pages opened here reach the purchase plugins through the JS bridge, which wraps the page's own clients.
        PluginManager plugins = new PluginManager();
        // Plugins are registered on the manager before it is passed to the engine, with this
        // activity as host.
        IapPlugins.register(plugins, this);
        // Initialised after both clients are created, since the builder takes them, and before the
        // URL load at the end of this method.
        new JsEngine().init(new JSBuilder().setActivity(this).setWebView(webView).setClient(pageClient)
                .setChrome(pageChrome), plugins);
        Bundle extras2 = getIntent().getExtras();
        String str = "";
        String string2 = extras2 != null ? extras2.getString(EXTRA_URL) : null;
        if (string2 != null) {
            str = string2;
        }
        // An empty or missing URL leaves the WebView without a page, so no page callbacks fire.
        if (!(str.length() == 0)) {
            webView.loadUrl(str);
        }
    }

    public static final void hideEmptyView(WebPageBinding binding) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.emptyView.hide();
    }
}
