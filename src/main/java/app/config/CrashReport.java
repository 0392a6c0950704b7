package app.config;

/** Another name of the hidden-string helper. */
public final class CrashReport {
    public static String concat(byte[] a, byte[] b) {
        return BytesHelper.concat(a, b);
    }
}
