package app.webview.dialog;

import a5puNttis.is9_2;
import a5puNttis.s5_2;
import a5puNttis.sp_2;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import app.config.BytesHelper;

public abstract class AppInitializer {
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
            is9_2.eu companion = is9_2.u6;
            performInit(application);
            result = sp_2.eu;
            is9_2.eu(result);
        } catch (Throwable throwable) {
            is9_2.eu companion = is9_2.u6;
            result = s5_2.eu(throwable);
            is9_2.eu(result);
        }
        is9_2.u6(result);
        if (is9_2.s25N26N(result)) {
            sp_2 unit = (sp_2) result;
        }
    }

    static {
        BytesHelper.concat(new byte[] {}, new byte[] {});
    }
}
