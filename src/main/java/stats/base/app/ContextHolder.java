package stats.base.app;

import android.content.Context;

import app.core.AppFacade;

// The stats SDK's global context: the application's, once the app has started.
public final class ContextHolder {
    public static Context get() {
        return AppFacade.getContext2();
    }
}
