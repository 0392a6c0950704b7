package app.util2;

// Keeps the encoded table the file helpers were started with.
public final class Bootstrap {
    public static byte[] table = new byte[0];

    public static void init(byte[] data) {
        table = data == null ? new byte[0] : data;
    }
}
