/*
 * Turns bytes into lower-case hex, two digits per byte. Null stays null, and an empty array gives
 * an empty string.
 */
package app.util2;

public final class HexUtil {
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
