/*
 * Reads and writes the private "usage_record" preferences file: absent keys read as an empty
 * string or 0, and putBundle copies a Bundle's values into it in one edit.
 */
package app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/** The usage-record preferences. */
public final class PrefsHelper {
    public static final String NAME = "usage_record";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    /** Writes the bundle's String, int, long and boolean values under their keys. */
    public static void putBundle(Context context, Bundle bundle) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        for (String key : bundle.keySet()) {
            // Null values and other types, such as floats, arrays or nested bundles, are skipped
            // without error.
            Object value = bundle.get(key);
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        // One apply for the whole bundle, so its values land together; the disk write happens
        // asynchronously.
        editor.apply();
    }
}
