/*
 * Writes download events to the Android log under the tag "Download": the two report methods log
 * at info level and logMessage at warning level. The Context arguments are not read.
 */
package app.download;

import android.content.Context;
import android.util.Log;

public final class DownloadLogger {
    public static final String TAG = "Download";

    public static void reportSimple(Context context, long id, String url, String label) {
        Log.i(TAG, "response for " + id + " " + label + " " + url);
    }

    public static void reportStatus(Context context, long id, String url, String label) {
        Log.i(TAG, "unknown size for " + id + " " + label + " " + url);
    }

    public static void logMessage(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
