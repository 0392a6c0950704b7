/*
 * Opens the system installer screen for an update's downloaded APK, found through
 * ConnectivityListener.getApkFile, and reports whether an activity was started.
 */
package app.packages;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import i69.sp.appinfo.AppInfo;

// Hands the downloaded APK to the system package installer screen.
public final class InstallLauncher {
    public static final String APK_MIME = "application/vnd.android.package-archive";

    public static boolean launch(Context context, AppInfo info) {
        File apk = ConnectivityListener.getApkFile(context, info);
        if (apk == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), APK_MIME);
        // NEW_TASK lets a context that is not an activity start the screen, and the read grant
        // lets the installer open the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
