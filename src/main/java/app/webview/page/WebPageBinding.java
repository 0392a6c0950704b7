/*
 * Holds typed references to the four views of one inflated page layout: a LinearLayout root with
 * an empty/retry view, a top bar and a web view. inflate creates the layout and passes it to bind.
 * bind looks up each child by id and builds the binding only when all three are found; otherwise
 * it throws.
 */
package app.webview.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.config.BytesHelper;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final QMUIEmptyView errorRetryView;
    
    @NonNull
    public final QMUITopBar navigationBar;
    
    @NonNull
    public final QMUIWebView webView;
    
    public WebPageBinding(@NonNull final LinearLayout rootView, @NonNull final QMUIEmptyView errorRetryView, @NonNull final QMUITopBar navigationBar, @NonNull final QMUIWebView webView) {
        this.rootView = rootView;
        this.errorRetryView = errorRetryView;
        this.navigationBar = navigationBar;
        this.webView = webView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static WebPageBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static WebPageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Inflated with attachToRoot false so that bind receives the layout's own root, not the
        // parent; attaching is done by hand below. When b is true, the parent must be non-null.
        final View inflate = layoutInflater.inflate(LayoutIds.itemLayout, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static WebPageBinding bind(@NonNull View view) {
        // holds the id of the view being looked up, reported if it is missing
        int buttonView = ViewIds.buttonView;
        // The lookups are nested so that the first missing view stops the chain, leaving
        // buttonView at that view's id for the error below.
        final QMUIEmptyView qmuiEmptyView = (QMUIEmptyView)view.findViewById(buttonView);
        if (qmuiEmptyView != null) {
            buttonView = ViewIds.listView;
            final QMUITopBar qmuiTopBar = (QMUITopBar)view.findViewById(buttonView);
            if (qmuiTopBar != null) {
                buttonView = ViewIds.footerView;
                final QMUIWebView qmuiWebView = (QMUIWebView)view.findViewById(buttonView);
                if (qmuiWebView != null) {
                    // The passed view itself is cast to LinearLayout, so bind must be given the
                    // layout's root and not one of its children.
                    return new WebPageBinding((LinearLayout)view, qmuiEmptyView, qmuiTopBar, qmuiWebView);
                }
            }
        }
        // Reached only when a lookup returned null; the message of the thrown exception ends with
        // the resource name of that id.
        final String resourceName = view.getResources().getResourceName(buttonView);
        throw new NullPointerException(BytesHelper.concat(new byte[] {}, new byte[] {}).concat(resourceName));
    }
}
