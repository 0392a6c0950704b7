package app.webbridge.core.events;

import android.util.Log;

/**
 * Log output of the web bridge and the trade code: message first, tag second.
 */
public final class Logger {
    public static final String DEFAULT_TAG = Logger.class.getSimpleName();

    public static void logInfo(String msg, String tag) {
        Log.i(tagOrDefault(tag), String.valueOf(msg));
    }

    public static void logDebug(String msg, String tag) {
        Log.d(tagOrDefault(tag), String.valueOf(msg));
    }

    public static void logError(String msg, String tag) {
        Log.e(tagOrDefault(tag), String.valueOf(msg));
    }

    public static void logVerbose(String msg, String tag) {
        Log.v(tagOrDefault(tag), String.valueOf(msg));
    }

    // Default-argument forms: a set bit 2 in mask means the tag was left out.
    public static void logError(String msg, String tag, int mask, Object marker) {
        logError(msg, (mask & 2) != 0 ? null : tag);
    }

    public static void logVerbose(String msg, String tag, int mask, Object marker) {
        logVerbose(msg, (mask & 2) != 0 ? null : tag);
    }

    public static void log(String msg) {
        logDebug(msg, null);
    }

    private static String tagOrDefault(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
