/*
 * Looks the package up in the package manager first and returns null on any failure there. It then
 * loads the stored FileInfo, skips one with priority -1, and pairs a new AppInfo with that
 * FileInfo. The installer comes from AppPackage for this app itself and from the package manager
 * for any other package.
 */
package i69.sp.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Pair;

import app.sp.download.DownloadInfoStore;
import app.sp.download.FileInfo;
import app.util2.AppPackage;

// Joins the stored update info of a package with the installed package; null when either is missing.
public final class AppInfoLoader {
    public static Pair<AppInfo, FileInfo> load(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
        FileInfo info = DownloadInfoStore.loadInfo(context, packageName);
        if (info == null || info.priority == -1) {
            return null;
        }
        AppInfo appInfo = new AppInfo(info, packageInfo);
        appInfo.installer = packageName.equals(context.getPackageName()) ? AppPackage.getInstallerPackage(context)
                : context.getPackageManager().getInstallerPackageName(packageName);
        return new Pair<>(appInfo, info);
    }
}
