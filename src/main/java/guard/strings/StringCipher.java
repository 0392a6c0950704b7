package guard.strings;

import app.config.BytesHelper;

/** Thin alias of the hidden-string helper. */
public final class StringCipher {
    public static String decrypt(byte[] a, byte[] b) {
        return BytesHelper.concat(a, b);
    }
}
