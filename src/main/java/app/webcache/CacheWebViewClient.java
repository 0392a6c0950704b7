/*
 * Routes WebView page events to an optional PageCallback and serves non-static resource requests
 * from ResourceCache when a cached copy exists. Page start, finish and error events run the
 * superclass behaviour first and then reach the listener, if one was given; page finish also tells
 * a BaseWebView that its page has loaded. shouldInterceptRequest turns the URL into a cache name,
 * asks ResourceCache for a stream and wraps it in a response. The MIME type comes from the URL
 * extension, with guessMimeType as the fallback, and a null stream leaves the request to the
 * normal network load.
 */
package app.webcache;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;

import app.config.BytesHelper;

import app.core.AppFacade;

import kotlin.jvm.internal.Intrinsics;

import trade.chatgpt.matrix.web.BaseWebView;

public final class CacheWebViewClient extends WebViewClient {

    /**
     * May be null; every callback checks it before use, so the client also works with no listener.
     */
    public final PageCallback listener;

    public CacheWebViewClient(PageCallback l) {
        listener = l;
        // Decoded value is not used
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof BaseWebView) {
            ((BaseWebView) view).onPageLoaded();
        }
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Navigation is taken over only when a listener exists and returns true; with no listener
        // the WebView loads the URL itself.
        return ((listener != null && listener.shouldOverrideUrlLoading(request.getUrl().toString())));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // A URL that parses with no scheme, such as a bare relative path, is left to the WebView
        // without asking the listener.
        if (uri.getScheme() == null) {
            return false;
        }
        return ((listener != null && listener.shouldOverrideUrlLoading(url)));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Requests whose extension matches isStaticResource skip the cache lookup and load
        // normally.
        if (isStaticResource(request)) return super.shouldInterceptRequest(view, request);
        // The key is the flattened file name built by toCacheFileName, and it must match how files
        // were named inside the extracted cache.
        String cacheKey = ResourceCache.INSTANCE.toCacheFileName(request.getUrl().toString());
        InputStream inputStream = ResourceCache.INSTANCE.openCached(AppFacade.getContext2(), cacheKey );
        WebResourceResponse response = null;
        if (inputStream != null) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(request.getUrl().toString()));
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = guessMimeType(request.getUrl().toString());
            }
            // The WebView reads the cached stream itself, and the encoding argument is fixed here
            // rather than taken from the file.
            response = new WebResourceResponse(mimeType, BytesHelper.concat(new byte[]{}, new byte[]{}), inputStream);
        }
        // A null response means no cached file and no bundled asset were found, so the default
        // load is used.
        return response != null ? response : super.shouldInterceptRequest(view, request);
    }

    public final String guessMimeType(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        // getFileExtensionFromUrl gives an empty string when it finds no extension, so ext is
        // never null; three known extensions map to fixed types and every other value gets the
        // default on the last line.
        if (ext.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) return BytesHelper.concat(new byte[]{}, new byte[]{});
        else if (ext.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) return BytesHelper.concat(new byte[]{}, new byte[]{});
        else if (ext.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) return BytesHelper.concat(new byte[]{}, new byte[]{});
        return BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public final boolean isStaticResource(WebResourceRequest request) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(request.getUrl().toString());
        // True when the extension equals any of eight fixed values; Intrinsics.areEqual also
        // handles null without throwing.
        return Intrinsics.areEqual(ext, BytesHelper.concat(new byte[]{}, new byte[]{})) ||
                Intrinsics.areEqual(ext, BytesHelper.concat(new byte[]{}, new byte[]{})) ||
                Intrinsics.areEqual(ext, BytesHelper.concat(new byte[]{}, new byte[]{})) ||
                Intrinsics.areEqual(ext, BytesHelper.concat(new byte[]{}, new byte[]{})) ||
                Intrinsics.areEqual(ext, BytesHelper.concat(new byte[]{}, new byte[]{})) ||
                Intrinsics.areEqual(ext, BytesHelper.concat(new byte[]{}, new byte[]{})) ||
                Intrinsics.areEqual(ext, BytesHelper.concat(new byte[]{}, new byte[]{})) ||
                Intrinsics.areEqual(ext, BytesHelper.concat(new byte[]{}, new byte[]{}));
    }
}
