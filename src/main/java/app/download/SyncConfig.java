/*
 * Builds action names by appending a fixed suffix to a package name, and supplies fixed timeouts.
 * The context arguments are not read.
 */
package app.download;

import android.content.Context;

// Names of the download notification actions, and the connection timeouts.
public final class SyncConfig {
    public static String buildNameA(String pkg) {
        // For pkg "a.b" this gives "a.b.download.ACKNOWLEDGE".
        return pkg + ".download.ACKNOWLEDGE";
    }

    public static String buildNameB(String pkg) {
        return pkg + ".download.OPEN";
    }

    public static String buildNameC(String pkg) {
        return pkg + ".download.DISABLE";
    }

    public static String buildNameD(String pkg) {
        return pkg + ".download.LIST";
    }

    public static int getTimeoutMillis(Context context) {
        // Connect timeout of 20 seconds, used by DownloadManager.
        return 20000;
    }

    public static int getReadTimeoutMillis(Context context) {
        // Read timeout of 30 seconds.
        return 30000;
    }
}
