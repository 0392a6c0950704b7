package app.packages;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

import app.sp.download.DownloadManagerHelper;
import i69.sp.appinfo.AppInfo;

// Whether the update's APK is already downloaded, and where.
public final class ConnectivityListener {
    public static File getApkFile(Context context, AppInfo info) {
        return DownloadManagerHelper.getInstance(context).getDownloadedFile(info.packageName);
    }

    // Downloaded means: the file is there and holds the expected package at the expected version.
    public static boolean isDownloaded(Context context, AppInfo info) {
        File file = getApkFile(context, info);
        if (file == null || !file.isFile()) {
            return false;
        }
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (archive == null) {
            return false;
        }
        return info.packageName.equals(archive.packageName) && archive.versionCode >= info.versionCode;
    }
}
