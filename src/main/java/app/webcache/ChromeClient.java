/*
 * Bridges WebView page events to the app. Console output is written to the system log and, when it
 * contains a fixed marker (ignoring case), is also reported as a LoginEvent. JavaScript alert and
 * confirm calls are shown as native AlertDialogs whose buttons resolve the pending JsResult. Load
 * progress is passed to an optional IntListener. Beyond the log tag and that listener, both set
 * once in the constructor, the class holds no state.
 */
package app.webcache;

import androidx.appcompat.app.AlertDialog;

import kotlin.text.StringsKt;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.base.core.ui.listener.IntListener;
import app.event.LoginEvent;
import app.config.BytesHelper;

/**
 * 自定义WebChromeClient
 */
public final class ChromeClient extends WebChromeClient {

    public final String logTag;

    public final IntListener progressListener;

    public ChromeClient(IntListener progressListener) {
        // The tag is built once here and reused by every log call in onConsoleMessage.
        this.logTag = BytesHelper.concat(new byte[]{},
                new byte[]{});
        this.progressListener = progressListener;
    }

    /**
     * 转发console message
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        //定向到系统log
        Log.d(logTag, BytesHelper.concat(new byte[]{}, new byte[]{}) + consoleMessage.message());

        //匹配的消息转发到事件服务处理
        String message = consoleMessage.message();
        // A null message never matches, and the check ignores case, so the marker matches in any
        // capitalisation.
        boolean isMatched = message != null && StringsKt.contains(
                message,
                BytesHelper.concat(new byte[]{}, new byte[]{}),
                true
        );
        if (isMatched) {
            // 上报该消息
            LoginEvent event = new LoginEvent();
            event.setType(BytesHelper.concat(new byte[]{}, new byte[]{}));
            event.setMessage(message);
            // Only matching messages are reported, but every message is still logged above whether
            // or not it matches.
            event.build().send();
        }

        // Returns the superclass result rather than true, so the message is not marked as consumed
        // here.
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * 拦截alert
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Returning true below tells WebView that the app shows the dialog itself, so one of the
        // two buttons must call confirm or cancel on result before the page's script can continue.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(BytesHelper.concat(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setPositiveButton(BytesHelper.concat(new byte[]{}, new byte[]{}), (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            result.confirm();
        });
        builder.setNegativeButton(BytesHelper.concat(new byte[]{}, new byte[]{}), (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            result.cancel();
        });
        builder.create().show();
        return true;
    }

    /**
     * 拦截confirm
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // Same dialog as for alert: the positive button confirms, so the page's confirm returns
        // true, and the negative one cancels, so it returns false.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(BytesHelper.concat(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setPositiveButton(BytesHelper.concat(new byte[]{}, new byte[]{}), (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            result.confirm();
        });
        builder.setNegativeButton(BytesHelper.concat(new byte[]{}, new byte[]{}), (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            result.cancel();
        });
        builder.create().show();
        return true;
    }

    /**
     * 监听页面加载进度
     *
     * @param view        传递进来的WebView
     * @param newProgress 加载进度
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The listener is optional; without one, progress updates reach only the superclass.
        if (progressListener != null) {
            progressListener.onSelected(newProgress);
        }
    }

    /**
     * 获取网页标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
