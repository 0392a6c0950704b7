package app.webbridge.core.web;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.config.BytesHelper;
import app.webbridge.core.events.Logger;

/**
 * {@link BridgeWebChromeClient} extends {@link WebChromeClient} and handles the js alert etc .
 */

public final class BridgeWebChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        Intrinsics.checkNotNullParameter(cm, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Logger.logError(BytesHelper.decode(new byte[]{}, new byte[]{}) + cm.message(), null, 2, null);
        String text = cm.message();
        if (text != null) {
            StringsKt.contains(text, BytesHelper.decode(new byte[]{}, new byte[]{}), true);
        }
        return super.onConsoleMessage(cm);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Intrinsics.checkNotNullParameter(view, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(url, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(message, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(result, BytesHelper.decode(new byte[]{}, new byte[]{}));
        // No one sees the hidden page: the alert is answered so that its script goes on.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Intrinsics.checkNotNullParameter(view, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(url, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(message, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(result, BytesHelper.decode(new byte[]{}, new byte[]{}));
        // No one can agree on the hidden page: the confirm is answered as declined so that its script goes on.
        result.cancel();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
