/*
 * Keeps one counter per "packageName:versionCode" key in private preferences; record increments
 * it, and count reads it, returning 0 when nothing was recorded.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;

import i69.sp.appinfo.AppInfo;

// Counts the install attempts per package and version.
public final class InstallStats {
    public static final String PREFS = "install_stats";

    public static void record(Context context, AppInfo info) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = info.packageName + ":" + info.versionCode;
        // For example, com.example.app version 12 stored as 2 becomes 3 under
        // "com.example.app:12"; apply writes the change in the background.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    public static int count(Context context, AppInfo info) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(info.packageName + ":" + info.versionCode, 0);
    }
}
