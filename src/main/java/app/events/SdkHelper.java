package app.events;

import android.database.Cursor;

import sdk.login.callback.LoginParams;
import sp.account.sdk.SdkManager;

// Small helpers of the account SDK.
public final class SdkHelper {

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }

    // Whether the login type is one the app enabled in its SDK settings.
    public static boolean containsCode(int loginType) {
        LoginParams settings = SdkManager.getSettings();
        int[] codes = settings != null ? settings.getCodes() : null;
        if (codes == null) {
            return false;
        }
        for (int code : codes) {
            if (code == loginType) {
                return true;
            }
        }
        return false;
    }
}
