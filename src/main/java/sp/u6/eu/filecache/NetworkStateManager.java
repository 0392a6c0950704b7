package sp.u6.eu.filecache;

import android.app.Application;
import android.os.Build;

// The file-name prefix of this process's cache files (other processes' files are merged into it).
public final class NetworkStateManager {
    public static String getPrefix() {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        if (name == null) {
            return "";
        }
        return name.replaceAll("[^A-Za-z0-9]", "_") + "_";
    }
}
