/*
 * Wraps a BaseWebView and a QMUIEmptyView in one FrameLayout, with the empty view stacked on top
 * as a loading cover. setupClients installs a ChromeClient and a CacheWebViewClient. Their
 * handlers show the cover when a page starts and hide it when progress reaches 80 or the page
 * finishes. They also report the load time and any errors as LoginEvents and forward each page
 * event to the optional PageCallback. The fields pageStartTime, hasError and callback are shared
 * between those handlers and the public methods. setBaseContext moves the views to another
 * Context, provided they were built on a MutableContextWrapper.
 */
package app.webcache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

import app.base.core.ui.listener.IntListener;
import app.event.LoginEvent;
import app.config.BytesHelper;

import trade.chatgpt.matrix.main.util.JsCallWindowTool;
import trade.chatgpt.matrix.web.BaseWebView;

/**
 * WebView容器
 */
public final class WebContainerView extends FrameLayout {

    public final BaseWebView webView;

    public final QMUIEmptyView emptyView;

    /**
     * Optional host callback; every handler checks it for null, so events are simply not forwarded
     * until setWebViewCallBack is called.
     */
    public PageCallback callback;

    /**
     * Set by the error handler and read in onPageFinished to skip the page script; this class
     * never clears it, so it stays set for later pages in the same view.
     */
    public boolean hasError;

    /**
     * Stamped in onPageStarted and subtracted from the current time when the cover is hidden; a
     * page that took 1500 ms to reach that point is reported with duration 1500.
     */
    public long pageStartTime;

    public JsCallWindowTool jsCallWindowTool;

    public WebContainerView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        webView = new BaseWebView(context, null, 2, null);
        // The client handlers read emptyView only when they run, so installing them before
        // emptyView is assigned works as long as no page event fires during construction.
        setupClients();

        emptyView = new QMUIEmptyView(context);

        addView(webView);
        // Added second, so the empty view draws above the WebView and covers it while visible.
        addView(emptyView);

        jsCallWindowTool = new JsCallWindowTool();
    }

    @SuppressLint("JavascriptInterface")
    public final WebContainerView addJsInterface(Object object, String name) {
        // Remembers the registered tool so that getJsCallWindowTool returns the instance the page
        // actually calls; returning this lets calls be chained.
        if (object instanceof JsCallWindowTool) {
            this.jsCallWindowTool = (JsCallWindowTool) object;
        }
        this.webView.addJavascriptInterface(object, name);
        return this;
    }

    public final void loadUrl(final String url) {
        this.webView.loadUrl(url);
    }

    public final void setWebViewCallBack(final PageCallback callback) {
        this.callback = callback;
    }

    public final void setupClients() {
        this.webView.setWebChromeClient(
                new ChromeClient(
                        new IntListener() {
                            /**
                             * {@inheritDoc}
                             */
                            @Override
                            public void onSelected(int i) {
                                // The first progress update at or above 80 while the cover is
                                // visible hides it and reports the timing. Later updates find the
                                // cover hidden and send nothing, so progress 85 then 100 gives one
                                // event.
                                if (i >= 80) {
                                    if (emptyView.getVisibility() == VISIBLE) {
                                        emptyView.hide();
                                        long elapse = System.currentTimeMillis() - pageStartTime;
                                        LoginEvent event = new LoginEvent();
                                        event.setType(
                                                BytesHelper.concat(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                        );
                                        event.setDuration(elapse);
                                        event.setUrl(webView.getUrl());
                                        event.build().send();
                                    }
                                }

                            }
                        }
                )
        );
        this.webView.setWebViewClient(
                new CacheWebViewClient(
                        new PageCallback() {

                            @Override
                            public void onPageStarted(String str) {
                                pageStartTime = System.currentTimeMillis();
                                // Shows the cover in its loading state with a fixed title each
                                // time a page starts.
                                emptyView.show(
                                        true,
                                        BytesHelper.concat(new byte[]{}, new byte[]{}),
                                        null,
                                        null,
                                        null
                                );

                                if (callback != null) {
                                    callback.onPageStarted(str);
                                }
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(String str) {
                                // With no host callback this returns false, so the host does not
                                // override the URL.
                                return callback != null && callback.shouldOverrideUrlLoading(str);
                            }

                            @Override
                            public void onPageFinished(String str) {
                                if (callback != null) {
                                    callback.onPageFinished(str);
                                }
                                // Timing is reported here only if the progress handler has not
                                // already hidden the cover, so a load normally sends one timing
                                // event, from whichever path sees the cover first.
                                if (emptyView.getVisibility() == VISIBLE) {
                                    long elapse = System.currentTimeMillis() - pageStartTime;
                                    LoginEvent event = new LoginEvent();
                                    event.setType(
                                            BytesHelper.concat(
                                                    new byte[]{},
                                                    new byte[]{}
                                            )
                                    );
                                    event.setDuration(elapse);
                                    event.setUrl(str);
                                    event.build().send();
                                }
                                // Hidden unconditionally, so a page that ended with an error is
                                // uncovered too.
                                emptyView.hide();
                                if (!hasError) {
                                    // The fixed script runs only while no error has been recorded;
                                    // its result callback is null, so the script's return value is
                                    // ignored.
                                    evaluateScript();
                                }
                            }

                            private void evaluateScript() {
                                webView.evaluateJavascript(
                                        BytesHelper.concat(
                                                new byte[]{},
                                                new byte[]{}
                                        ),
                                        null
                                );
                            }

                            @Override
                            public void onReceivedError(
                                    int i2,
                                    String str,
                                    String str2
                            ) {
                                // Set before forwarding, so the host already sees hasError as
                                // true; the error event is sent whether or not a callback is set.
                                hasError = true;
                                if (callback != null) {
                                    callback.onReceivedError(i2, str, str2);
                                }
                                LoginEvent event = new LoginEvent();
                                event.setType(
                                        BytesHelper.concat(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                );
                                event.setCode(i2);
                                event.setDescription(str);
                                event.setUrl(str2);
                                event.build().send();

                            }
                        }
                )
        );

    }

    /**
     * Each cast below throws ClassCastException unless the container, the WebView and the empty
     * view were all created on a MutableContextWrapper. Swapping the base context lets the same
     * views outlive one Context and be reattached under another.
     */
    public final void setBaseContext(Context context) {
        Context mMutableBaseContext = getContext();
        ((MutableContextWrapper) mMutableBaseContext).setBaseContext(context);

        Context mutableBaseContextWebView = webView.getContext();
        ((MutableContextWrapper) mutableBaseContextWebView).setBaseContext(context);

        Context mutableBaseContextEmptyView = emptyView.getContext();
        ((MutableContextWrapper) mutableBaseContextEmptyView).setBaseContext(context);
    }

    public final JsCallWindowTool getJsCallWindowTool() {
        return this.jsCallWindowTool;
    }

    public final BaseWebView getWebView() {
        return this.webView;
    }

    public final String getUrl() {
        return this.webView.getUrl();
    }
}
