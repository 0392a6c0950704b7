/*
 * Routes WebView chrome callbacks so the JsEngine gets first claim on JavaScript prompts, and
 * passes everything else through unchanged. onJsPrompt asks the engine to handle the prompt, and
 * answers it directly when the engine returns a value. Every other callback, and any prompt the
 * engine declines, goes to the wrapped WebChromeClient, or to WebChromeClient's own behaviour when
 * no client is wrapped. The delegate field is public and read again on every callback, so
 * replacing or clearing it later takes effect on the next event. The engine must be set before the
 * page issues a prompt, because onJsPrompt calls it without a null check.
 */
package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Forwards every callback to the wrapped client, or to the default implementation
 * when there is none. JS prompts are offered to the engine first.
 */
public class DelegatingChromeClient extends WebChromeClient
{
    /**
     * Only onJsPrompt uses the engine; if it is null, the first prompt throws a
     * NullPointerException.
     */
    public JsEngine engine;
    /**
     * Null means every callback falls back to the WebChromeClient base implementation instead of
     * forwarding.
     */
    public WebChromeClient delegate = null;

    /**
     * svc may be null, which leaves the client on the base-class defaults until delegate is
     * assigned.
     */
    public DelegatingChromeClient(JsEngine engine, WebChromeClient svc)
    {
        this.delegate = svc;
        this.engine = engine;
    }

    /**
     * A delegate's result is returned as is, even null, with no fallback to super.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        if (this.delegate == null) {
            return super.getDefaultVideoPoster();
        }
        return this.delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (this.delegate == null) {
            return super.getVideoLoadingProgressView();
        }
        return this.delegate.getVideoLoadingProgressView();
    }

    /**
     * The callback is passed on untouched, so whichever side handles it must invoke it.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (this.delegate == null) {
            super.getVisitedHistory(callback);
        }
        else {
            this.delegate.getVisitedHistory(callback);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (this.delegate == null) {
            super.onCloseWindow(window);
        }
        else {
            this.delegate.onCloseWindow(window);
        }
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (this.delegate == null) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
        else {
            this.delegate.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (this.delegate == null) {
            return super.onConsoleMessage(consoleMessage);
        }
        return this.delegate.onConsoleMessage(consoleMessage);
    }

    /**
     * The returned boolean tells WebView whether resultMsg will be used to supply a new window, so
     * the delegate alone decides this.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (this.delegate == null) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return this.delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    /**
     * The quota updater is handed over unchanged, so the quota decision belongs to whichever side
     * receives it.
     */
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.delegate == null) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
        else {
            this.delegate.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (this.delegate == null) {
            super.onGeolocationPermissionsHidePrompt();
        }
        else {
            this.delegate.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (this.delegate == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
        else {
            this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (this.delegate == null) {
            super.onHideCustomView();
        }
        else {
            this.delegate.onHideCustomView();
        }
    }

    /**
     * Alerts, confirms and unload dialogs never reach the engine; only prompts are checked for
     * bridge calls.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (this.delegate == null) {
            return super.onJsAlert(view, url, message, result);
        }
        return this.delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (this.delegate == null) {
            return super.onJsBeforeUnload(view, url, message, result);
        }
        return this.delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (this.delegate == null) {
            return super.onJsConfirm(view, url, message, result);
        }
        return this.delegate.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // A non-null answer from the engine means the prompt was a bridge call
        String r = this.engine.handleJsCall(url, message, defaultValue);
        // For example, if the engine returns "ok", the prompt is confirmed with "ok" and the
        // page's prompt() call gets "ok" back. A null return falls through to normal forwarding.
        if (r != null) {
            result.confirm(r);
            // Returning true tells WebView the prompt is already answered, so no dialog is shown.
            // The confirm above must come first, or the page would be left waiting for a result.
            return true;
        }

        if (this.delegate == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return this.delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        if (this.delegate == null) {
            return super.onJsTimeout();
        }
        return this.delegate.onJsTimeout();
    }

    /**
     * The request is neither granted nor denied here; that is left to the delegate or to the
     * default behaviour.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (this.delegate == null) {
            super.onPermissionRequest(request);
        }
        else {
            this.delegate.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (this.delegate == null) {
            super.onPermissionRequestCanceled(request);
        }
        else {
            this.delegate.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.delegate == null) {
            super.onProgressChanged(view, newProgress);
        }
        else {
            this.delegate.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (this.delegate == null) {
            super.onReceivedIcon(view, icon);
        }
        else {
            this.delegate.onReceivedIcon(view, icon);
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (this.delegate == null) {
            super.onReceivedTitle(view, title);
        }
        else {
            this.delegate.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (this.delegate == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
        else {
            this.delegate.onReceivedTouchIconUrl(view, url, precomposed);
        }

    }

    @Override
    public void onRequestFocus(WebView view) {
        if (this.delegate == null) {
            super.onRequestFocus(view);
        }
        else {
            this.delegate.onRequestFocus(view);
        }

    }

    /**
     * Each showCustomView overload forwards separately, so the delegate receives the same variant
     * that WebView called.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (this.delegate == null) {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
        else {
            this.delegate.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (this.delegate == null) {
            super.onShowCustomView(view, callback);
        }
        else {
            this.delegate.onShowCustomView(view, callback);
        }
    }

    /**
     * When the delegate returns true, it takes on the duty of later completing filePathCallback.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (this.delegate == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        else {
            return this.delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
