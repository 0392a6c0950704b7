package common.util.text.codec;

import app.config.BytesHelper;

// Alias of the hidden-string helper: hands the bytes to BytesHelper.concat.
public final class StringDecoder {
    public static String decode(byte[] a, byte[] b) {
        return BytesHelper.concat(a, b);
    }
}
