/*
 * Makes a page draw under a translucent status bar, then pushes the binding's root content down by
 * the status bar height so the bar does not cover it.
 */
package app.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.widget.RelativeLayout;

import chatgpt.AppPage;

import lib.ui.util.statusbar.StatusBarUtil;

import app.platform.core.ConnectivityListener;

import ui.page.view.layout.binding.PageBinding;

public final class StatusBarPadding {

    public static final StatusBarPadding INSTANCE = new StatusBarPadding();

    public final void applyStatusBarPadding(AppPage page, PageBinding binding) {
        StatusBarUtil.setTranslucent(page);
        StatusBarUtil.setLayoutFullscreen(page);
        RelativeLayout root = binding.getRoot();
        // Adds to the existing top padding rather than replacing it, so each call on the same root
        // adds another status bar height.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + StatusBarUtil.getStatusBarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
    }

    /**
     * Hands out the shared CacheRegistrar; invoking it runs CacheRegistrar.register on the given
     * listener.
     */
    public final Function1<ConnectivityListener, Unit> getPaddingAction() {
        return CacheRegistrar.INSTANCE;
    }
}
