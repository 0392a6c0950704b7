package app.base.common.util;

import app.config.BytesHelper;

/** One-array form of the hidden-string helper. */
public final class StringCodec {
    public static String decodeToString(byte[] data) {
        return BytesHelper.concat(data, new byte[0]);
    }
}
