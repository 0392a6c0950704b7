/*
 * Provides static shortcuts over Android SharedPreferences that open a named preferences file and
 * read or write one value at a time.
 */
package app.net.signing;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static String defaultPrefsName;
    public static String defaultPrefsKey;

    public static SharedPreferences.Editor getEditor(Context ctx, String name) {
        return getPrefs(ctx, name).edit();
    }

    public static SharedPreferences getPrefs(Context ctx, String name) {
        // 0 is Context.MODE_PRIVATE, so the file is visible only to this app.
        return ctx.getSharedPreferences(name, 0);
    }

    public static void putString(String name, Context ctx, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so failures to write
        // are not reported to the caller.
        getEditor(ctx, name).putString(key, value).apply();
    }

    public static String getString(String name, Context ctx, String key, String defValue) {
        return getPrefs(ctx, name).getString(key, defValue);
    }

    /**
     * Throws ClassCastException if the key holds a value of a different type.
     */
    public static int getInt(String name, Context ctx, String key, int defValue) {
        return getPrefs(ctx, name).getInt(key, defValue);
    }
}
