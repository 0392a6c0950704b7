/*
 * Runs a subclass's one-time setup against the Application at most once per instance. initialize
 * claims the flag inside the lock and then calls performInit outside it, so a concurrent second
 * caller returns at once instead of waiting for the first to finish.
 */
package app.webview.dialog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import app.config.BytesHelper;

public abstract class AppInitializer {
    /**
     * Set to true before performInit runs, so a performInit that throws still counts as done and
     * is never retried.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Object lock = new Object();

    public abstract void performInit(Application app);

    public final void initialize(Application application) {
        synchronized (lock) {
            if (initialized.get()) return;
            initialized.compareAndSet(false, true);
        }
        // runs the init once; a failure is captured in the result and not rethrown
        Object result;
        try {
            performInit(application);
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        if (!(result instanceof Result.Failure)) {
            Unit unit = (Unit) result;
        }
    }

    static {
        BytesHelper.concat(new byte[] {}, new byte[] {});
    }
}
