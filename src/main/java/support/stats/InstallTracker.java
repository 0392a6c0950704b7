/*
 * Times one attempt with elapsedRealtime, which keeps counting through deep sleep and ignores
 * changes to the wall clock. Only one attempt is tracked at a time: a new begin overwrites the
 * start.
 */
package support.stats;

import android.content.Context;
import android.os.SystemClock;

import i69.sp.appinfo.AppInfo;
import support.report.ReportInfo;
import support.report.Reporter;

// Measures one update/install attempt, from the update check to its end.
public final class InstallTracker {
    public static final int CODE_END = 67285111;
    public static volatile long startedAt = -1L;

    public static void begin(Context context) {
        startedAt = SystemClock.elapsedRealtime();
    }

    public static void end(Context context, AppInfo info) {
        // Without a begin, or after an earlier end, nothing is reported. Resetting to -1 makes a
        // second end do nothing.
        if (startedAt < 0) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1L;
        Reporter.report(CODE_END, ReportInfo.installResult(info != null ? info.packageName : null,
                info != null ? 1 : 0, duration, 0, false, 0), false);
    }
}
