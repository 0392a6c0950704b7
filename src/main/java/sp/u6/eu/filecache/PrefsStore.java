/*
 * Reads and writes longs in the stats preferences file, opened through AppFacade's context on each
 * call. Writes use apply, so they reach disk asynchronously.
 */
package sp.u6.eu.filecache;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppFacade;

// The stats SDK's own preferences file.
public final class PrefsStore {
    public static final String NAME = "stats_prefs";

    public static SharedPreferences prefs() {
        return AppFacade.getContext2().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
