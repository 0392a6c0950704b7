/*
 * Two stream helpers: close() shuts any Closeable, passing over null and swallowing every
 * exception, while readFully() keeps reading until the given array is full or the stream ends
 * early.
 */
package app.io;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }

    // Fills the whole array or fails.
    public static void readFully(InputStream in, byte[] data) throws IOException {
        // A single read may return fewer bytes than asked; with a 10-byte array and a first read
        // of 3, the next call asks for 7 at offset 3.
        int offset = 0;
        while (offset < data.length) {
            int n = in.read(data, offset, data.length - offset);
            // A negative count means end of stream; an empty array skips the loop and returns at
            // once.
            if (n < 0) {
                throw new EOFException("stream ended after " + offset + " of " + data.length + " bytes");
            }
            offset += n;
        }
    }
}
