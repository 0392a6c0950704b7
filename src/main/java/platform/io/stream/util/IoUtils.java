/*
 * Closes a Closeable, doing nothing for null and swallowing any exception that close throws.
 */
package platform.io.stream.util;

import java.io.Closeable;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }
}
