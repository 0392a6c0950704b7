/*
 * Computes a file's digest with any algorithm MessageDigest knows, streaming the file in 8 KB
 * chunks so a large file is not held in memory at once.
 */
package app.common.util.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {
    // The digest of a file's content; null when the file cannot be read or the algorithm is unknown.
    public static byte[] digestFile(String algorithm, File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException | IllegalArgumentException | IOException e) {
            return null;
        }
    }
}
