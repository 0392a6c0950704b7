package protect.text.codec.strings;

import app.config.BytesHelper;

// Alias of the hidden-string helper: hands the bytes to BytesHelper.concat.
public final class StringCipher {
    public static String decode(byte[] a, byte[] b) {
        return BytesHelper.concat(a, b);
    }
}
