package app.login.util;

import app.config.BytesHelper;

// Another name of the hidden-string helper.
public final class StringCipher {
    public static String decode(byte[] a, byte[] b) {
        return BytesHelper.concat(a, b);
    }
}
