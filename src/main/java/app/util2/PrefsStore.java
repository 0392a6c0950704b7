/*
 * Reads and writes booleans and strings in one private SharedPreferences file.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default SharedPreferences file; a value stored under the key with another type reads as the default. */
public final class PrefsStore {
    private static final String NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean4(Context context, String key, boolean defValue) {
        // Reading from getAll and checking the type avoids the ClassCastException that getBoolean
        // throws for a value of another type. A missing key gives null, which falls back to
        // defValue.
        Object value = prefs(context).getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public static String getString9(Context context, String key, String defValue) {
        Object value = prefs(context).getAll().get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
