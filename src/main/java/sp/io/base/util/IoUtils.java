/*
 * Closes an input or output stream, skipping null and ignoring any exception from close. An
 * exception already in flight from a finally block is therefore not replaced.
 */
package sp.io.base.util;

import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    public static void closeInput(InputStream in) {
        if (in == null) return;
        try {
            in.close();
        } catch (Exception ignored) {
        }
    }

    public static void closeOutput(OutputStream out) {
        if (out == null) return;
        try {
            out.close();
        } catch (Exception ignored) {
        }
    }
}
