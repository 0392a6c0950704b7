/*
 * Writes messages at info or debug level under the "Security" tag, passing a null message as the
 * text "null".
 */
package app.security.common;

import android.util.Log;

public final class Logger {
    public static final String TAG = "Security";

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
