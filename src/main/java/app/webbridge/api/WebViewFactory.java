package app.webbridge.api;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.brilaria.lazyprofit.web.LpWebView;

import java.util.LinkedList;

/**
 * Creates the app's web views; warmUp builds some ahead of time so that the next createWebView is quick.
 */
public final class WebViewFactory {
    public static final Companion Companion = new Companion();
    private static final WebViewFactory instance = new WebViewFactory();

    private final LinkedList<LpWebView> pool = new LinkedList<>();

    public static final class Companion {
        private Companion() {
        }

        public final WebViewFactory getInstance() {
            return instance;
        }
    }

    // Applies the default count (one view) when bit 1 of the mask is set.
    public static void warmUp$default(WebViewFactory factory, Context context, int count, int mask, Object marker) {
        if ((mask & 2) != 0) {
            count = 1;
        }
        factory.warmUp(context, count);
    }

    public final synchronized void warmUp(Context context, int count) {
        while (pool.size() < count) {
            pool.add(new LpWebView(new MutableContextWrapper(context.getApplicationContext())));
        }
    }

    public final synchronized LpWebView createWebView(Context context) {
        LpWebView webView = pool.poll();
        if (webView == null) {
            return new LpWebView(new MutableContextWrapper(context));
        }
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        return webView;
    }

    /** The view the next createWebView hands out, or null when none is warmed up. */
    public final synchronized LpWebView peek() {
        return pool.peek();
    }

    public final synchronized int getPoolSize() {
        return pool.size();
    }
}
