package trade.chatgpt.matrix.web;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.webcache.WebViewConfigurator;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * WebView of the web container: built on a MutableContextWrapper so the container can move it to another
 * screen, set up with the container's presets; counts the pages it finished.
 */
public class BaseWebView extends WebView {
    public int loadedPages;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context instanceof MutableContextWrapper ? context : new MutableContextWrapper(context), attrs);
        WebViewConfigurator.instance.configure(context, this);
    }

    // Default-argument constructor: bit 1 of the mask means attrs was left out.
    public BaseWebView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public void onPageLoaded() {
        loadedPages++;
    }
}
