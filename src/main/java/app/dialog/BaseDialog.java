/*
 * Serves as a base for dialogs whose window is configured entirely inside the constructor. The
 * title feature is dropped, the subclass's content view is installed, and then width, height,
 * gravity, a transparent background, decor padding and dimming are applied from overridable hooks.
 * Because this runs during construction, every hook override runs before the subclass's own field
 * initialisers and constructor body. Overrides may therefore use the context field, which is
 * assigned first, but not subclass state.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    public final Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        setupWindow();
    }

    public void onPrepare() {
        // Override me
    }

    public boolean shouldDimBackground() {
        return false;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getHorizontalPadding() {
        return 0;
    }

    public int getVerticalPadding() {
        return 0;
    }

    /**
     * requestFeature has to come before setupContent, because Android rejects window features
     * requested after content has been added.
     */
    public void setupWindow() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
 
        setupContent();

        WindowManager.LayoutParams params = window.getAttributes();            
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getWindowHeight();
        params.gravity = getGravity();
        window.setAttributes(params);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        // One horizontal value pads both left and right, and one vertical value pads both top and
        // bottom, so the padding is always symmetric.
        window.getDecorView().setPadding(
            getHorizontalPadding(),
            getVerticalPadding(),
            getHorizontalPadding(),
            getVerticalPadding()
        );

        // remove default dimming
        if (!shouldDimBackground()) {
            // When dimming is wanted, nothing is set here, so the theme's default dim amount stays
            // in effect.
            window.setDimAmount(0f);
        }
    }

    public void setupContent() {
        setContentView(createContentView());
    }

    public int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public abstract View createContentView();
}
