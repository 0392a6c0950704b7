/*
 * Base for a view that shows itself as its own window through WindowManager. show() builds the
 * content view, adds it as the only child, attaches this layout with createLayoutParams(), then
 * runs any show animation. startDismiss() runs any dismiss animation and then detaches through
 * removeFromWindow(), which calls onBeforeRemove() first and the DismissListener last. The shown
 * flag keeps the two paths paired, so a repeated show or dismiss call does nothing. Subclasses
 * supply the content and the cleanup, and may override the layout params and both animators.
 */
package overlay.notification.ui.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.config.BytesHelper;

public abstract class BasePopup extends FrameLayout {
    /**
     * True from the start of show() until the start of startDismiss(); both methods check it
     * before doing anything.
     */
    public boolean shown;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View contentView;
    public Animator showAnimator;
    public Animator dismissAnimator;
    public BasePopup.DismissListener dismissListener;

    public BasePopup(Context context) {
        super(context);
        // The result is cast to WindowManager; show() and removeFromWindow() both depend on this
        // instance.
        windowManager = (WindowManager) context.getSystemService(
                BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    public abstract View createContentView();
    public abstract void onBeforeRemove();

    private void removeFromWindow() {
        try {
            // Subclass cleanup runs while the view is still attached; if removeView throws, the
            // listener is not called.
            onBeforeRemove();
            windowManager.removeView(this);
            if (dismissListener != null) {
                dismissListener.onDismissed();
            }
        } catch (Exception e) {
        }
    }

    public void setOnDismissListener(BasePopup.DismissListener listener) {
        this.dismissListener = listener;
    }

    public void show() {
        if (shown) return;
        shown = true;

        try {
            contentView = createContentView();
            if (contentView != null) {
                addView(contentView);
            }

            layoutParams = createLayoutParams();
            windowManager.addView(this, layoutParams);

            // Built only after contentView is added and the window is attached, since subclass
            // animators target contentView; it is cleared on end, so the field is non-null only
            // while running.
            showAnimator = createShowAnimator();
            if (showAnimator != null) {
                showAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator a) {
                        super.onAnimationEnd(a);
                        showAnimator = null;
                    }
                });
                showAnimator.start();
            }
        } catch (Exception e) {
        }
    }

    public void dismissAnimated() {
        startDismiss(true);
    }

    public void dismissImmediately() {
        startDismiss(false);
    }

    public void startDismiss(boolean withAnimation) {
        if (!shown) return;
        // Cleared before animating, so a second dismiss during the animation returns early.
        shown = false;

        if (withAnimation) {
            dismissAnimator = createDismissAnimator();
        }
        // A null animator or withAnimation false both fall back to immediate removal.
        if (dismissAnimator != null && withAnimation) {
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator a) {
                    super.onAnimationEnd(a);
                    dismissAnimator = null;
                    removeFromWindow();
                }
            });
            dismissAnimator.start();
        } else {
            removeFromWindow();
        }
    }

    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.windowAnimations = 0;
        // Overlay window type on API 26 and later, system alert type before that; the window is
        // full screen, translucent, anchored top-left and has no window animation.
        params.type = android.os.Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        return params;
    }

    /**
     * Null by default, so show() adds the view without animation and dismissal removes it at once.
     */
    public AnimatorSet createShowAnimator() {
        return null;
    }

    public AnimatorSet createDismissAnimator() {
        return null;
    }

    public interface DismissListener {
        void onDismissed();
    }
}
