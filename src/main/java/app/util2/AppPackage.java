/*
 * Wraps PackageManager lookups about this app or another package and turns lookup failures into
 * fixed fallback values. Also opens a file with whichever installed app handles its MIME type.
 */
package app.util2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public final class AppPackage {
    public static int getVersionCode(Context context) {
        return getPackageVersionCode(context, context.getPackageName());
    }

    public static String getInstallerPackage(Context context) {
        try {
            // Any exception, including an unknown package name, yields null.
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    public static long packageLastUpdateTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Exception e) {
            // Any failure returns 0L instead of throwing.
            return 0L;
        }
    }

    public static int getPackageVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 marks a package that is not installed.
            return -1;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Opens a downloaded file with the app that handles its type.
    public static void openFilePath(Context context, String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mime == null ? "*/*" : mime);
        // NEW_TASK lets a non-Activity context start the viewer, and the read-grant flag lets the
        // viewer open the file's URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // When no app handles the intent, the ActivityNotFoundException is caught and nothing
            // happens.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
        }
    }
}
