/*
 * Closes a Closeable, doing nothing for null and swallowing any exception that close throws.
 */
package app.report;

import java.io.Closeable;

public final class FileUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }
}
