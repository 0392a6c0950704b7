/*
 * Runs a Callable on the main thread: immediately when already there, otherwise by posting it to a
 * Handler on the main looper.
 */
package base.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class UI {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(final Callable callable) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The call's result is discarded, and any Exception it throws is swallowed.
                    callable.call();
                } catch (Exception ignore) {
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
