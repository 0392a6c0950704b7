/*
 * Throws IllegalArgumentException carrying the given message when a reference is null.
 */
package app.net.signing;

public class NullChecks {
    public static void checkNotNull(Object ref, String msg) {
        if (ref == null) {
            throw new IllegalArgumentException(msg);
        }
    }
}
