/*
 * Closes streams and swallows any exception thrown by close; a null argument is ignored, and
 * closeReader does the same for readers.
 */
package sp.support.io.stream;

import java.io.Closeable;
import java.io.Reader;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }

    public static void closeReader(Reader reader) {
        closeQuietly(reader);
    }
}
