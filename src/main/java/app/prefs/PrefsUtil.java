/*
 * Wraps SharedPreferences reads and writes. Each call reopens the named preferences file, which
 * the caller passes every time. Key-name fields are set once, when the class is initialized, from
 * BytesHelper.concat.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.BytesHelper;

public class PrefsUtil {

    public static String prefsName = BytesHelper.concat(new byte[]{}, new byte[]{});

    public static String keyUserId;

    public static String keyToken;

    public static String keyEmail;

    public static String keyLanguage;

    static {
        // Some decoded values are not kept.
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        keyUserId = BytesHelper.concat(new byte[]{}, new byte[]{});
        keyToken = BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        keyEmail = BytesHelper.concat(new byte[]{}, new byte[]{});
        keyLanguage = BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public static void removeKey(String prefsName, Context context, String keyName) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // failed disk write is never reported to the caller.
        getEditor(context, prefsName).remove(keyName).apply();
    }

    public static SharedPreferences.Editor getEditor(Context context, String prefsName) {
        SharedPreferences.Editor edit = getPreferences(context, prefsName).edit();
        return edit;
    }

    public static SharedPreferences getPreferences(Context context, String prefsName) {
        // Mode 0 is Context.MODE_PRIVATE: only the calling app can read or write this file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
        return sharedPreferences;
    }

    /**
     * Each save opens its own editor, so several saves mean separate apply calls, not one batched
     * commit.
     */
    public static void saveInt(String prefsName, Context context, String str, int num) {
        getEditor(context, prefsName).putInt(str, num).apply();
    }

    public static void saveLong(String prefsName, Context context, String str, long j) {
        getEditor(context, prefsName).putLong(str, j).apply();
    }

    public static void saveString(String prefsName, Context context, String str, String str2) {
        getEditor(context, prefsName).putString(str, str2).apply();
    }

    /**
     * Returns j when the key is absent. If the key holds another type, getLong throws
     * ClassCastException.
     */
    public static long loadLong(String prefsName, Context context, String str, long j) {
        return getPreferences(context, prefsName).getLong(str, j);
    }

    /**
     * Returns str2 when the key is absent, which may be null.
     */
    public static String loadString(String prefsName, Context context, String str, String str2) {
        return getPreferences(context, prefsName).getString(str, str2);
    }
}
