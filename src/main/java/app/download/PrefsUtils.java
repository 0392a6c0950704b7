/*
 * Reads and writes strings in one private SharedPreferences file. The file is opened from the
 * application context on every call.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.BytesHelper;

public class PrefsUtils {

    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(BytesHelper.concat(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE);
    }

    public static String getString3(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, defaultValue);
    }

    /**
     * apply writes asynchronously, so the value is readable from memory at once even before it
     * reaches disk.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
