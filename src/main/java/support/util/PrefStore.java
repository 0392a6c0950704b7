/*
 * Reads and writes ints and longs in the updater's private preferences file, using the context
 * passed to each call. Writes use apply, so a read right after sees the new value in memory while
 * the disk write happens later.
 */
package support.util;

import android.content.Context;
import android.content.SharedPreferences;

// The updater's own preferences file.
public final class PrefStore {
    public static final String NAME = "updater_prefs";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
