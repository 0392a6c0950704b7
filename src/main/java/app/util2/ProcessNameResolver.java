package app.util2;

import android.app.Application;

/** The name of the running process. */
public final class ProcessNameResolver {
    public static String getProcessName() {
        String name = Application.getProcessName();
        return name == null ? "" : name;
    }
}
