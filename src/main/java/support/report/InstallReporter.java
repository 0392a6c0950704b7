/*
 * Reports a pending install with its package name and version code, sent as a normal stats event,
 * not a promoted one.
 */
package support.report;

import android.content.Context;

import i69.sp.appinfo.AppInfo;

// Reports that an update is waiting to be installed.
public final class InstallReporter {
    public static final int CODE_PENDING = 67285110;

    public static void onPending(Context context, AppInfo info) {
        ReportInfo report = new ReportInfo();
        report.bundle.putString("package", info.packageName);
        report.bundle.putInt("version_code", info.versionCode);
        Reporter.report(CODE_PENDING, report, false);
    }
}
