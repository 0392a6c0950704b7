package sdk.common.base.util;

/** MD5 of a string as lower-case hex; null for null. */
public final class DigestUtil {
    public static String digestString(String text) {
        return text == null ? null : app.util2.Digests.digestString(text);
    }
}
