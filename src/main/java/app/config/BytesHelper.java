/*
 * Routes every string-building call to one shared ConcatHelper; decode and getString are plain
 * aliases of concat and give the same result for the same arguments.
 */
package app.config;

import lib.text.core.impl.bytes.ConcatHelper;

public final class BytesHelper {

    public static final ConcatHelper CONCAT_HELPER = new ConcatHelper();

    public static String concat(byte[] a, byte[] b) {
        return CONCAT_HELPER.concat(a, b);
    }

    public static String decode(byte[] a, byte[] b) {
        return concat(a, b);
    }

    public static String getString(byte[] a, byte[] b) {
        return concat(a, b);
    }
}
