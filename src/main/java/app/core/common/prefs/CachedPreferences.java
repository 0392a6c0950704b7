/*
 * Caches SharedPreferences by file name behind a class-wide lock, so each name is opened from the
 * Context once.
 */
package app.core.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

// Keeps each opened SharedPreferences file, so a name is opened once.
public final class CachedPreferences {
    public static final Map<String, SharedPreferences> cache = new HashMap<>();

    public static synchronized SharedPreferences getPreferences(Context context, String name, int mode) {
        SharedPreferences prefs = cache.get(name);
        // The mode of the first call for a name wins; later calls with another mode get the cached
        // instance.
        if (prefs == null) {
            prefs = context.getSharedPreferences(name, mode);
            cache.put(name, prefs);
        }
        return prefs;
    }
}
