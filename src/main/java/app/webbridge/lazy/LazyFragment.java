/*
 * Tracks whether a fragment is really visible to the user and turns Android lifecycle events into
 * lazy-load hooks. onResume and onHiddenChanged(false) lead to checkVisibility, while onPause and
 * onHiddenChanged(true) lead to onLazyInvisible; the loaded flag makes each call act only when the
 * state changes. Visibility flows down the fragment tree: a nested LazyFragment waits until its
 * parent is loaded, and each state change is pushed on to child LazyFragments.
 */
package app.webbridge.lazy;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.config.BytesHelper;

public class LazyFragment extends Fragment implements LazyHooks {
    /** 当前懒加载触发器的加载状态. */
    public boolean loaded;
    /** 当前懒加载触发器是否是第一次可见 */
    public boolean firstVisit = true;

    @Override
    public void onPause() {
        super.onPause();
        this.onLazyInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            this.onLazyInvisible();
        } else {
            this.checkVisibility();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.checkVisibility();
    }

    /** 检测懒加载触发器加载状态. */
    public final void checkVisibility() {
        // A child LazyFragment stays unloaded while its LazyFragment parent is not loaded; the
        // parent's later dispatchChildrenVisible retries it.
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null && parentFragment instanceof LazyFragment) {
            if (!((LazyFragment) parentFragment).isLoaded()) {
                return;
            }
        }
        // All three conditions must hold: the fragment is added, not hidden and resumed. If any
        // one fails, loaded stays false.
        if (!this.isAdded() || this.isHidden() || !this.isResumed()) {
            return;
        }
        if (loaded) {
            return;
        }
        // loaded is set before dispatching to children, because each child's checkVisibility
        // returns early while this parent's isLoaded() is false.
        this.loaded = true;
        this.notifyVisibleStart();
        // firstVisit is cleared only on the first successful check, so onLazyVisible runs once per
        // instance and each later visible transition calls onLazyDestroy instead.
        if (this.firstVisit) { // 首次进入，则开启创建
            this.firstVisit = false;
            onLazyVisible();
        } else {
            onLazyDestroy();
        }
        this.dispatchChildrenVisible();
    }

    /** 懒加载收到不可见事件. */
    public final void onLazyInvisible() {
        // A call while already unloaded, such as onPause after the fragment was hidden, does
        // nothing, so onLazyCreate runs once per visible-to-invisible change.
        if (!loaded) {
            return;
        }
        this.loaded = false;
        onLazyCreate();
        this.dispatchChildrenInvisible();
    }

    /** 通知可见开始. */
    public void notifyVisibleStart() {
        LazyHooks.Callbacks.onInvisibleLazy(this);
    }

    /** 懒加载收到可见事件. */
    public void onLazyVisible() {
        LazyHooks.Callbacks.onVisibleLazy(this);
    }

    /** 再次可见时回调. */
    public void onLazyDestroy() {
        LazyHooks.Callbacks.onDestroyLazy(this);
    }

    /**
     * 变为不可见时回调.
     */
    public void onLazyCreate() {
        LazyHooks.Callbacks.onCreateLazy(this);
    }

    /** 懒加载触发状态. */
    public boolean isLoaded() {
        return this.loaded;
    }

    /** 子Fragment处理可见性. */
    public final void dispatchChildrenVisible() {
        // Only direct children are visited; deeper levels are reached because each child
        // dispatches to its own children in turn.
        Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, BytesHelper.concat(new byte[]{}, new byte[]{}));
        for (Fragment child : fragments) {
            if (child instanceof LazyFragment) {
                ((LazyFragment) child).checkVisibility();
            }
        }
    }

    /** 子Fragment处理不可见性. */
    public final void dispatchChildrenInvisible() {
        Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, BytesHelper.concat(new byte[]{}, new byte[]{}));
        for (Fragment child : fragments) {
            if (child instanceof LazyFragment) {
                ((LazyFragment) child).onLazyInvisible();
            }
        }
    }
}
