package sp.util.base.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {
    // The digest of data with the named algorithm; null when the algorithm is unknown.
    public static byte[] digestBytes(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException | IllegalArgumentException e) {
            return null;
        }
    }
}
