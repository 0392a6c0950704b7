// Stand-in for androidx.customview ViewDragHelper: drags one child of a ViewGroup with the finger and settles it
// with an OverScroller; the Callback decides what may be captured and clamps the positions.
package androidx.customview.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class ViewDragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public abstract static class Callback {
        public void onViewDragStateChanged(int state) {}
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {}
        public void onViewCaptured(View capturedChild, int activePointerId) {}
        public void onViewReleased(View releasedChild, float xvel, float yvel) {}
        public int getViewHorizontalDragRange(View child) { return 0; }
        public int getViewVerticalDragRange(View child) { return 0; }
        public abstract boolean tryCaptureView(View child, int pointerId);
        public int clampViewPositionHorizontal(View child, int left, int dx) { return 0; }
        public int clampViewPositionVertical(View child, int top, int dy) { return 0; }
    }

    private final ViewGroup parent;
    private final Callback callback;
    private final int touchSlop;
    private final float maxVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private View capturedView;
    private int dragState = STATE_IDLE;
    private int activePointerId = -1;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    private ViewDragHelper(ViewGroup parent, float sensitivity, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        ViewConfiguration vc = ViewConfiguration.get(parent.getContext());
        this.touchSlop = (int) (vc.getScaledTouchSlop() * (1 / sensitivity));
        this.maxVelocity = vc.getScaledMaximumFlingVelocity();
        // Default OverScroller interpolation, unlike androidx, whose scroller uses its own quintic
        // ease-out interpolator.
        this.scroller = new OverScroller(parent.getContext());
    }

    public static ViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new ViewDragHelper(forParent, sensitivity, cb);
    }

    public int getViewDragState() {
        return dragState;
    }

    public View getCapturedView() {
        return capturedView;
    }

    private void setDragState(int state) {
        if (dragState != state) {
            dragState = state;
            callback.onViewDragStateChanged(state);
            if (state == STATE_IDLE) {
                capturedView = null;
            }
        }
    }

    public void cancel() {
        activePointerId = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void abort() {
        cancel();
        if (dragState == STATE_SETTLING) {
            scroller.abortAnimation();
            moveTo(scroller.getCurrX(), scroller.getCurrY());
        }
        setDragState(STATE_IDLE);
    }

    /**
     * Unlike androidx, which throws IllegalStateException when this is called outside
     * Callback.onViewReleased, the stub accepts any call while a view is captured.
     */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        if (capturedView == null) {
            return false;
        }
        int startLeft = capturedView.getLeft();
        int startTop = capturedView.getTop();
        int dx = finalLeft - startLeft;
        int dy = finalTop - startTop;
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(STATE_IDLE);
            return false;
        }
        // Fixed 256 ms settle, unlike androidx, which derives the duration from the distance and
        // the release velocity.
        scroller.startScroll(startLeft, startTop, dx, dy, 256);
        setDragState(STATE_SETTLING);
        parent.invalidate();
        return true;
    }

    public boolean continueSettling(boolean deferCallbacks) {
        if (dragState == STATE_SETTLING) {
            boolean keepGoing = scroller.computeScrollOffset();
            moveTo(scroller.getCurrX(), scroller.getCurrY());
            if (!keepGoing || scroller.isFinished()) {
                if (deferCallbacks) {
                    // A new Runnable is posted on each call, and setDragState never removes it,
                    // unlike androidx, which removes its pending idle runnable on every state
                    // change.
                    parent.post(new Runnable() {
                        @Override public void run() {
                            setDragState(STATE_IDLE);
                        }
                    });
                } else {
                    setDragState(STATE_IDLE);
                }
            }
        }
        return dragState == STATE_SETTLING;
    }

    private void moveTo(int left, int top) {
        if (capturedView == null) return;
        int dx = left - capturedView.getLeft();
        int dy = top - capturedView.getTop();
        if (dx != 0) capturedView.offsetLeftAndRight(dx);
        if (dy != 0) capturedView.offsetTopAndBottom(dy);
        if (dx != 0 || dy != 0) {
            callback.onViewPositionChanged(capturedView, left, top, dx, dy);
        }
    }

    private View findTopChildUnder(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private boolean tryCapture(View child, int pointerId) {
        if (child == capturedView && activePointerId == pointerId) return true;
        if (child != null && callback.tryCaptureView(child, pointerId)) {
            capturedView = child;
            activePointerId = pointerId;
            callback.onViewCaptured(child, pointerId);
            setDragState(STATE_DRAGGING);
            return true;
        }
        return false;
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                if (dragState == STATE_SETTLING) {
                    // While settling, any child under the finger is captured here; androidx only
                    // recaptures the view that is settling.
                    tryCapture(findTopChildUnder((int) downX, (int) downY), ev.getPointerId(0));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragState == STATE_IDLE && passedSlop(ev.getX() - downX, ev.getY() - downY)) {
                    tryCapture(findTopChildUnder((int) downX, (int) downY), ev.getPointerId(0));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
            default:
                break;
        }
        return dragState == STATE_DRAGGING;
    }

    private boolean passedSlop(float dx, float dy) {
        View child = findTopChildUnder((int) downX, (int) downY);
        if (child == null) return false;
        boolean h = callback.getViewHorizontalDragRange(child) > 0;
        boolean v = callback.getViewVerticalDragRange(child) > 0;
        if (h && v) return dx * dx + dy * dy > touchSlop * touchSlop;
        if (h) return Math.abs(dx) > touchSlop;
        if (v) return Math.abs(dy) > touchSlop;
        return false;
    }

    /**
     * Only pointer 0 is followed; androidx also tracks secondary pointers through
     * ACTION_POINTER_DOWN and ACTION_POINTER_UP.
     */
    public void processTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                tryCapture(findTopChildUnder((int) downX, (int) downY), ev.getPointerId(0));
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragState == STATE_DRAGGING && capturedView != null) {
                    int dx = (int) (ev.getX() - lastX);
                    int dy = (int) (ev.getY() - lastY);
                    int oldLeft = capturedView.getLeft();
                    int oldTop = capturedView.getTop();
                    int left = callback.clampViewPositionHorizontal(capturedView, oldLeft + dx, dx);
                    int top = callback.clampViewPositionVertical(capturedView, oldTop + dy, dy);
                    moveTo(left, top);
                } else if (dragState == STATE_IDLE && passedSlop(ev.getX() - downX, ev.getY() - downY)) {
                    tryCapture(findTopChildUnder((int) downX, (int) downY), ev.getPointerId(0));
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragState == STATE_DRAGGING) {
                    // Only the maximum is applied: androidx also zeroes each velocity whose
                    // magnitude is below the minimum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                    release(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                }
                cancel();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragState == STATE_DRAGGING) {
                    release(0, 0);
                }
                cancel();
                break;
            default:
                break;
        }
    }

    private void release(float xvel, float yvel) {
        callback.onViewReleased(capturedView, xvel, yvel);
        if (dragState == STATE_DRAGGING) {
            setDragState(STATE_IDLE);
        }
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }
}
