// Stand-in for the Alipay security SDK internals (AAR only): see the class comment.
package sdk.security.mobile.core.text;

/** Stand-in for a text helper inside the Alipay security SDK (AAR only). */
public final class TextUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
