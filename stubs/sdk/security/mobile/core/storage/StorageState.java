// Stand-in for the Alipay security SDK internals (AAR only): see the class comment.
package sdk.security.mobile.core.storage;

import android.os.Environment;

/** Stand-in for the Alipay security SDK's storage check (AAR only). */
public final class StorageState {
    public static boolean isExternalAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
