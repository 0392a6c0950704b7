/*
 * Reads a whole InputStream into a byte array through a zlib inflater, a gzip decoder or
 * unchanged. The three public readers share drain and turn an IOException, such as a corrupt
 * compressed body, into null.
 */
package app.codec.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

// Reads a response body whole: inflated, gunzipped or as it is; null when it cannot be read.
public final class StreamCodec {
    public static byte[] inflate(InputStream in) {
        try {
            // InflaterInputStream with its default Inflater expects a zlib header, so gzip input
            // fails here.
            return drain(new InflaterInputStream(in));
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] gunzip(InputStream in) {
        try {
            return drain(new GZIPInputStream(in));
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readAll(InputStream in) {
        try {
            return drain(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] drain(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads to end of stream; the stream is not closed here and stays with the caller.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
