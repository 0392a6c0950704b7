/*
 * Carries report values in a Bundle that Reporter sends. The factory methods write fixed key
 * names, and whatever reads the reports depends on those exact keys.
 */
package support.report;

import android.os.Bundle;

// The values of an update report.
public final class ReportInfo {
    public final Bundle bundle = new Bundle();

    /**
     * Every argument is stored even when null or zero; a null String goes in as a null entry and
     * is not omitted.
     */
    public static ReportInfo versionUpdate(String source, String targetBuild, String installer, long installTime,
                                           int versionCode, String packageName) {
        ReportInfo info = new ReportInfo();
        info.bundle.putString("source", source);
        info.bundle.putString("target_build", targetBuild);
        info.bundle.putString("installer", installer);
        info.bundle.putLong("install_time", installTime);
        info.bundle.putInt("version_code", versionCode);
        info.bundle.putString("package", packageName);
        return info;
    }

    /**
     * type is a free text label; InstallTracker passes the package name here.
     */
    public static ReportInfo installResult(String type, int result, long duration, int pendingCount,
                                           boolean containsSelf, int extra) {
        ReportInfo info = new ReportInfo();
        info.bundle.putString("type", type);
        info.bundle.putInt("result", result);
        info.bundle.putLong("duration", duration);
        info.bundle.putInt("pending", pendingCount);
        info.bundle.putBoolean("contains_self", containsSelf);
        info.bundle.putInt("extra", extra);
        return info;
    }
}
