/*
 * Closes a Closeable and ignores any exception from close; a null argument is skipped.
 */
package app.util2;

import java.io.Closeable;

public class CloseUtils {
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
