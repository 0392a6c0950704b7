package lib.text.core.impl.bytes;

import java.nio.charset.StandardCharsets;

// Behind BytesHelper: gives back the first array's bytes as text; it decodes nothing.
public final class ConcatHelper {

    public String concat(byte[] a, byte[] b) {
        return new String(a, StandardCharsets.UTF_8);
    }
}
