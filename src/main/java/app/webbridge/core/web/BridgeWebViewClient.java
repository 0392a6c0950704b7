package app.webbridge.core.web;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.BytesHelper;

import com.brilaria.lazyprofit.web.LpWebView;

/**
 * {@link BridgeWebViewClient} extends {@link WebViewClient} and handles the webview callbacks.
 * WebPageCallback is used to notify the Activity/Fragment with respect to the page load.
 */
public final class BridgeWebViewClient extends WebViewClient {
    public final WebPageCallback listener;
    public final String tag;

    public BridgeWebViewClient(WebPageCallback listener) {
        this.listener = listener;
        tag = BytesHelper.decode(new byte[]{},
                new byte[]{});
    }

    // Default-argument constructor: bit 0 of the mask means the listener was omitted.
    public BridgeWebViewClient(WebPageCallback listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : listener);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(url, BytesHelper.decode(new byte[]{}, new byte[]{}));
        super.onPageFinished(view, url);

        if (view instanceof LpWebView) {
            LpWebView wv = (LpWebView) view;
            if (!wv.getSettings().getLoadsImagesAutomatically()) {
                wv.getSettings().setLoadsImagesAutomatically(true);
            }
        }
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(view, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(url, BytesHelper.decode(new byte[]{}, new byte[]{}));
        super.onPageStarted(view, url, bitmap);

        if (listener != null) {
            listener.onPageStarted(url, view);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(view, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(description, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(failingUrl, BytesHelper.decode(new byte[]{}, new byte[]{}));
        super.onReceivedError(view, errorCode, description, failingUrl);

        if (listener != null) {
            listener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(request, BytesHelper.decode(new byte[]{}, new byte[]{}));

        WebResourceResponse resp = null;
        if (OfflineWebCache.INSTANCE.isCacheable(request)) {
            Context context = view.getContext();
            resp = OfflineWebCache.INSTANCE.interceptRequest(context, request);
        }

        return resp != null ? resp : super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(request, BytesHelper.decode(new byte[]{}, new byte[]{}));

        String urlNewString = BytesHelper.decode(new byte[]{}, new byte[]{}) + request.getUrl();

        boolean retVal = listener != null && listener.shouldOverrideUrl(request.getUrl().toString());

        if (retVal) {
            return true;
        } else {
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(url, BytesHelper.decode(new byte[]{}, new byte[]{}));

        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }

        boolean retVal = listener != null && listener.shouldOverrideUrl(url);

        if (retVal) {
            return true;
        } else {
            view.loadUrl(url);
            return true;
        }
    }
}
