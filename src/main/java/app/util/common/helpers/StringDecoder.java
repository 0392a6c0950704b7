package app.util.common.helpers;

import app.config.BytesHelper;

// Alias of the hidden-string helper: hands the bytes to BytesHelper.concat.
public final class StringDecoder {
    public static String decodeToString(byte[] bytes) {
        return BytesHelper.concat(bytes, new byte[]{});
    }
}
