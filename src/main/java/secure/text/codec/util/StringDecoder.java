package secure.text.codec.util;

import app.config.BytesHelper;

/** Thin alias of the hidden-string helper. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] a, byte[] b) {
        return BytesHelper.concat(a, b);
    }
}
