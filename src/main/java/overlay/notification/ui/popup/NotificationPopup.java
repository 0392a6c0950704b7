/*
 * Shows a notification's RemoteViews as a heads-up overlay that slides in, can be tapped to fire
 * the notification's content intent, and can be swiped away. The content is inflated into a
 * shadowed RoundedFrameLayout, which the base show() adds as the only child. A ViewDragHelper
 * driven by SwipeDragCallback moves that child, and computeScroll() keeps settling it after
 * release. A swipe past the thresholds settles the child off-screen, and when the helper goes idle
 * away from the origin, dismissImmediately() removes the window; a tap or an outside touch uses
 * dismissAnimated() instead.
 */
package overlay.notification.ui.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import app.config.BytesHelper;
import sp.notifier.headsup.drawable.DensityUtil;
import androidx.customview.widget.ViewDragHelper;

@SuppressLint("ViewConstructor")
public class NotificationPopup extends BasePopup implements
        DialogInterface.OnDismissListener {

    public Context context;
    public Notification notification;
    public final ViewDragHelper dragHelper;
    public final RemoteViews remoteViews;
    public DragStateListener dragStateListener;

    public NotificationPopup(Context context, RemoteViews views, Notification notification) {
        super(context);
        this.context = context;
        this.remoteViews = views;
        this.notification = notification;
        // Sensitivity 0.5 doubles the touch slop a move must exceed before a drag starts.
        this.dragHelper = ViewDragHelper.create(this,0.5f,new SwipeDragCallback(context));
    }


    @Override public void computeScroll() {
        super.computeScroll();
        // Each frame advances the settle started in onViewReleased; postInvalidateOnAnimation
        // requests the next frame, and below API 16 none is posted here.
        if (dragHelper.continueSettling(true)) {
            if (Build.VERSION.SDK_INT >= 16) {
                postInvalidateOnAnimation();
            }
        }
    }

    // A touch outside the popup window dismisses it
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            dismissAnimated();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public AnimatorSet createDismissAnimator() {
        // Fades out while moving the content 500 px to the right over 300 ms, speeding up toward
        // the end.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1f, 0f);
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0f, 500f);

        AnimatorSet set = new AnimatorSet();
        set.play(fadeOut).with(slideOut);
        set.setInterpolator(new AccelerateInterpolator());
        set.setDuration(300);
        return set;
    }

    public void clearStateDraggingListener() {
        if (dragStateListener != null) {
            dragStateListener = null;
        }
    }

    @Override
    public View createContentView() {
        View contentView = inflateRemoteViews();
        if (contentView == null) {
            return null;
        }

        FrameLayout shadowedContentFrame = new RoundedFrameLayout(context);
        shadowedContentFrame.addView(contentView);
        // Clicks are wired only when the notification has a content intent; a failed send is
        // ignored and the popup still dismisses.
        final PendingIntent pendingIntent = this.notification.contentIntent;
        if (pendingIntent != null) {
            shadowedContentFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingIntent.send();
                    } catch (Exception e) {
                    }
                    dismissAnimated();
                }
            });
        }
        return shadowedContentFrame;
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(BytesHelper.concat(new byte[]{}, new byte[]{}),BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Lets the popup act as a dialog dismiss listener; in that case it closes without
        // animation.
        dismissImmediately();
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // On release or cancel the helper drops its drag state and the event is not intercepted,
        // so it goes on to the children.
        if ((action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP)) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        // Hands every event to the helper and claims it, so later events of the gesture keep
        // arriving here.
        dragHelper.processTouchEvent(ev);
        return true;
    }

    public final View inflateRemoteViews() {
        if (remoteViews != null) {
            // This layout is passed as the parent for inflation; createContentView wraps the
            // returned view in its own frame.
            return remoteViews.apply(context, this);
        } else {
            return null;
        }
    }

    @Override
    public void onBeforeRemove() {
        // Stops any running settle, so computeScroll does not move the child after removal.
        dragHelper.abort();
    }


    public class SwipeDragCallback extends ViewDragHelper.Callback {
        /**
         * 200 dp in pixels; the summed absolute release speeds must reach it to count as a fling.
         */
        public final int minFlingSpeed;
        public boolean shouldDismiss;
        /**
         * Null until the first clamp of a drag, then true for horizontal and false for vertical;
         * reset in onViewCaptured.
         */
        public Boolean horizontalLock;
        public Interpolator dragInterpolator = new DecelerateInterpolator(2f);

        public SwipeDragCallback(Context context) {
            minFlingSpeed = DensityUtil.dpToPx(context, 200);
        }

        @Override public boolean tryCaptureView(View child, int pointerId) {
            // Any child may be captured by any pointer; the only child added is the content frame.
            return true;
        }

        /**
         * A nonzero range lets the helper start drags on this axis; the full width is also the
         * off-screen target in onViewReleased.
         */
        @Override public int getViewHorizontalDragRange(View child) {
            return getMeasuredWidth();
        }

        @Override public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight();
        }

        // The first drag direction locks the popup to that axis
        @Override public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (horizontalLock != null && !horizontalLock) {
                return 0;
            }
            horizontalLock = true;
            return left;
        }

        /**
         * Mirror of the horizontal clamp: once a drag is horizontal, the child stays at top 0.
         */
        @Override public int clampViewPositionVertical(View child, int top, int dy) {
            if (horizontalLock != null && horizontalLock) {
                return 0;
            }
            horizontalLock = false;
            return top;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            horizontalLock = null;
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override public void onViewDragStateChanged(int state) {
            View child = getChildAt(0);
            if (child == null) {
                return;
            }
            int top = child.getTop();
            int left = child.getLeft();
            // 1: dragging
            if ((state == 1) || (top == 0 && left == 0)) {
                if (dragStateListener != null) {
                    dragStateListener.onDragStateChanged();
                }
            }
            // 0: idle
            if (state == 0) {
                // A settle that ended away from the origin removes the window, e.g. top -200 after
                // an upward fling or left 260; a left of 150 with top 0 does not.
                if (top != 0 || Math.abs(left) > 200) {
                    dismissImmediately();
                }
            }
            super.onViewDragStateChanged(state);
        }

        @Override public void onViewPositionChanged(View changedView, int left, int top,
                                                    int dx, int dy) {
            View child = getChildAt(0);
            if (child == null) {
                return;
            }
            // Fades by horizontal offset: with width 1000 and left 500 the interpolation is
            // 1-(1-0.5)^4 = 0.9375, so alpha becomes 0.0625.
            float interpolation = dragInterpolator.getInterpolation((float) left / (float) getMeasuredWidth());
            child.setAlpha(1 - interpolation);

            // A drag past a quarter of either dimension marks the release as a dismiss; for
            // example, left 260 on width 1000 passes the 250 limit.
            shouldDismiss = (Math.abs(left) > getMeasuredWidth() / 4) ||
                    (Math.abs(top) > getMeasuredHeight() / 4);

            invalidate();
        }

        @Override public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            if (shouldDismiss || Math.abs(xvel) + Math.abs(yvel) >= minFlingSpeed) {
                // Dismiss direction: upward velocity sends the child above the top while keeping
                // its left; otherwise positive x velocity goes right and anything else goes left.
                if (yvel < 0) {
                    dragHelper.settleCapturedViewAt(releasedChild.getLeft(), -getMeasuredHeight());
                } else if (xvel > 0) {
                    dragHelper.settleCapturedViewAt(getMeasuredWidth(), 0);
                } else {
                    dragHelper.settleCapturedViewAt(-getMeasuredWidth(), 0);
                }
            } else {
                // Not far or fast enough, so the child springs back to the origin.
                dragHelper.settleCapturedViewAt(0, 0);
            }
            invalidate();
        }
    }

    @Override public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = super.createLayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Outside touches arrive as ACTION_OUTSIDE, touches elsewhere pass to the windows behind,
        // and the popup never takes input focus; height wraps the content.
        params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        return params;
    }

    @Override public AnimatorSet createShowAnimator() {
        // Fades in while moving from 40 px up and left into place over 400 ms, overshooting
        // slightly at the end.
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, -40f, 0f);
        ObjectAnimator slideRight = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, -40f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.play(fadeIn).with(slideDown).with(slideRight);
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    public interface DragStateListener {
        void onDragStateChanged();
    }

    public void setStateDraggingListener(DragStateListener listener) {
        this.dragStateListener = listener;
    }
}
