// Stand-in for com.blankj.utilcode (ClickUtils): a click listener that ignores a second click within its window.
package com.blankj.utilcode.util;

import android.os.SystemClock;
import android.view.View;

public final class ClickUtils {
    public abstract static class OnDebouncingClickListener implements View.OnClickListener {
        private static final long DEFAULT_DURATION = 1000L;
        private final boolean isGlobal;
        private final long duration;
        private static long globalLast = -DEFAULT_DURATION;
        /**
         * This window is kept per listener, so one listener on two views debounces both together;
         * the library keeps it per view.
         */
        private long last = -DEFAULT_DURATION;

        public OnDebouncingClickListener() {
            this(true, DEFAULT_DURATION);
        }

        public OnDebouncingClickListener(boolean isGlobal, long duration) {
            this.isGlobal = isGlobal;
            this.duration = duration;
        }

        public abstract void onDebouncingClick(View v);

        @Override
        public final void onClick(View v) {
            long now = SystemClock.uptimeMillis();
            long previous = isGlobal ? globalLast : last;
            if (now >= previous && now - previous < duration) {
                return;
            }
            if (isGlobal) {
                globalLast = now;
            } else {
                last = now;
            }
            onDebouncingClick(v);
        }
    }
}
