package app.util2;

import app.config.BytesHelper;

// Alias of the hidden-string helper: hands the bytes to BytesHelper.concat.
public final class ByteDecoder {
    public static String decodeToString(byte[] a) {
        return BytesHelper.concat(a, new byte[0]);
    }
}
