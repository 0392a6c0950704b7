package app.config;

// Alias of the hidden-string helper: hands the bytes to BytesHelper.concat.
public final class oio_2 {
    public static String eu(byte[] a, byte[] b) {
        return BytesHelper.concat(a, b);
    }
}
