/*
 * Provides one shared settings store built on ConfigStore and resolves the current session token.
 * getInstance creates that instance lazily from the application context, and getSessionToken first
 * takes the live token from the SDK settings. If that token is empty, it reads a stored copy
 * through ConfigStore.getString, using SERVER and the token key from the same settings.
 */
package app.events;

import android.content.Context;
import android.text.TextUtils;

import app.config.BytesHelper;

import app.legacy.ConfigStore;

import sp.account.sdk.SdkManager;

public class SessionStore extends ConfigStore {
    /**
     * Assigned once in the static block and used only as the first argument to getString when the
     * stored token is read.
     */
    public final static String SERVER;

    public static SessionStore instance;

    static {
        // Only SERVER is kept; the other decoded values are not stored
        BytesHelper.concat(new byte[] {}, new byte[] {});
        SERVER = BytesHelper.concat(new byte[] {}, new byte[] {});
        BytesHelper.concat(new byte[] {}, new byte[] {});
        BytesHelper.concat(new byte[] {}, new byte[] {});
        BytesHelper.concat(new byte[] {}, new byte[] {});
        BytesHelper.concat(new byte[] {}, new byte[] {});
        BytesHelper.concat(new byte[] {}, new byte[] {});
        BytesHelper.concat(new byte[] {}, new byte[] {});
    }

    /**
     * Both constructor strings and the debug flag are passed straight to ConfigStore.
     */
    public SessionStore(Context context, boolean isDebugMode) {
        super(context, BytesHelper.concat(new byte[] {},
            new byte[] {}), BytesHelper.concat(new byte[] {},
            new byte[] {}), isDebugMode);
    }

    public static SessionStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionStore.class) {
                if (instance == null) {
                    // Building from the application context keeps the shared instance from holding
                    // on to whatever shorter-lived context the first caller passed in.
                    instance = new SessionStore(context.getApplicationContext(),
                        SdkManager.isDebugMode());
                }
            }
        }

        return instance;
    }

    public String getSessionToken() {
        String session = SdkManager.getSettings().getToken();
        // A null or empty token from the settings falls through to the stored copy.
        if (!TextUtils.isEmpty(session)) {
            return session;
        } else {
            String sessionKey = SdkManager.getSettings().getTokenKey();
            return getString(SERVER, sessionKey);
        }
    }

}
