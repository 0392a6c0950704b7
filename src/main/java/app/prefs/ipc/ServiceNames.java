package app.prefs.ipc;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Names of the app sent along with a pay order: the store that installed it and its label.
 */
public final class ServiceNames {

    /** The installer's package name, or null when unknown. */
    public static String getServiceAction(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's label, or null when unknown. */
    public static String getServiceName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        CharSequence label = context.getApplicationInfo().loadLabel(packageManager);
        return label == null ? null : label.toString();
    }
}
