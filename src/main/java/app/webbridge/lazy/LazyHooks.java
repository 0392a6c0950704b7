/*
 * Defines a hook interface with no abstract methods; its nested Callbacks class supplies static
 * no-op versions that LazyFragment's overridable hooks call by default.
 */
package app.webbridge.lazy;

/**
 * 懒加载钩子接口
 */
public interface LazyHooks {
    /** 各回调的默认空实现 */
    final class Callbacks {
        public static void onCreateLazy(LazyHooks hooks) {}

        public static void onDestroyLazy(LazyHooks hooks) {}

        public static void onVisibleLazy(LazyHooks hooks) {}

        public static void onInvisibleLazy(LazyHooks hooks) {}
    }
}
