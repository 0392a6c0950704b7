// Stand-in for the Alipay security SDK internals (AAR only): see the class comment.
package sdk.security.mobile.core.storage;

/** Stand-in for the Alipay security SDK's system-property store (AAR only). */
public final class PropertyStore {
    public static String read(String key) {
        try {
            return System.getProperty(key);
        } catch (Throwable t) {
            return null;
        }
    }
}
