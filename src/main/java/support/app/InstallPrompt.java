package support.app;

import android.content.Context;

import i69.sp.appinfo.AppInfo;
import support.notify.InstallNotifier;

// Asks the user to install a downloaded update (as a notification; key tells which flow asked).
public final class InstallPrompt {
    public static volatile String lastKey;

    public static void show(Context context, AppInfo info, String key) {
        lastKey = key;
        InstallNotifier.notifyPending(context, info);
    }
}
