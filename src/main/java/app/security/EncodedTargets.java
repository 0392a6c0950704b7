package app.security;

// Encoded names the root/hook check looks for (hidden data, read through ByteDecoder).
public final class EncodedTargets {
    public static final byte[] SUSPECT_CLASS = new byte[]{};

    public static final byte[] SUSPECT_FRAME = new byte[]{};
}
