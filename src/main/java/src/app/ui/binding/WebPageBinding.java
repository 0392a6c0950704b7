/*
 * Gives typed access to a web page layout: a LinearLayout root containing an empty-state view, a
 * top bar and a web view, all from the QMUI widget library. inflate builds the tree from the web
 * page resource, and bind resolves the three children in that order, throwing if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.webbridge.ResourceIdsC;
import app.webbridge.ResourceIdsF;

import common.view.ViewBinding;

import app.config.BytesHelper;

public final class WebPageBinding implements ViewBinding {
    public final LinearLayout root;

    public final QMUIEmptyView emptyView;

    public final QMUITopBar topBar;

    public final QMUIWebView webView;

    public WebPageBinding(
            LinearLayout root1,
            QMUIEmptyView QMUIEmptyView,
            QMUITopBar QMUITopBar,
            QMUIWebView QMUIWebView) {
        this.root = root1;
        this.emptyView = QMUIEmptyView;
        this.topBar = QMUITopBar;
        this.webView = QMUIWebView;
    }

    /**
     * The chain stops at the first null lookup and i still holds that id, so the message names it;
     * for example, a missing top bar leaves i at top_bar.
     */
    public static WebPageBinding bind(View rootView) {
        int i = ResourceIdsC.empty_view;
        QMUIEmptyView QMUIEmptyView = rootView.findViewById(i);
        if (QMUIEmptyView != null) {
            i = ResourceIdsC.top_bar;
            QMUITopBar QMUITopBar = rootView.findViewById(i);
            if (QMUITopBar != null) {
                i = ResourceIdsC.web_view;
                QMUIWebView QMUIWebView = rootView.findViewById(i);
                if (QMUIWebView != null) {
                    // The root passed in must be a LinearLayout, otherwise this cast throws.
                    return new WebPageBinding((LinearLayout) rootView, QMUIEmptyView, QMUITopBar, QMUIWebView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException(BytesHelper.concat(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterward keeps the parent's layout params while
        // leaving attachment to the caller's flag.
        View root = inflater.inflate(ResourceIdsF.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
