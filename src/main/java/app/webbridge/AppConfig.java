/*
 * Defines the settings and the auth hook that the bridge reads from its host. Companion resolves
 * the installed config through the WebBridge singleton and exposes the shared EquityStore.
 * AppConfigDefaults holds static fallbacks and a dispatcher that chooses the callback from a bit
 * mask.
 */
package app.webbridge;

import android.content.Context;

import app.config.BytesHelper;
import app.shop.core.EquityStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AppConfig {
    String getAppId();

    String getAppName();

    String getToken();

    String getSecret();

    String getChannel();

    boolean isDebug();

    String getDeviceId();

    String getBrand();

    String getModel();

    String getVersion();

    String getLanguage();

    String getRegion();

    boolean isVerbose();

    boolean isLogEnabled();

    boolean isEnabled();

    DimensionProvider getDimensions();

    String getDomain();

    Integer getTimeout();

    String getUserAgent();

    boolean isTestMode();

    String getPublicKey();

    void requestAuth(Context context, String request, Function0<Unit> callback);

    // WeChat Pay order fields (WxPayParams appId and signing key) taken from this config.
    default String getPartnerId() {
        return getAppId();
    }

    default String getNonceStr() {
        return getSecret();
    }

    Companion Companion = new Companion();

    final class Companion {
        /**
         * Delegates to WebBridge.Companion.getAppConfig, so this throws IllegalArgumentException
         * until WebBridge.Companion.init has stored an instance with a non-null config.
         */
        public AppConfig getInstance() {
            return WebBridge.Companion.getAppConfig();
        }

        // The entitlements recorded on this device.
        public EquityStore getStorage() {
            return EquityStore.INSTANCE;
        }
    }

    public static final class AppConfigDefaults {
        /**
         * The config argument is ignored, and the result is true on every call, as in
         * isDefaultEnabled below.
         */
        public static boolean isDefaultVerbose(AppConfig appConfig) {
            return true;
        }

        public static boolean isDefaultEnabled(AppConfig appConfig) {
            return true;
        }

        /**
         * Returns null, so a caller using this default receives no dimensions and must handle
         * null.
         */
        public static DimensionProvider getDefaultDimensions(AppConfig appConfig) {
            return null;
        }

        // Applies the default callback selected by the bit mask.
        public static void requestAuthDefault(AppConfig appConfig, Context context, String request, Function0 callback, int mask, Object marker) {
            // A non-null marker throws UnsupportedOperationException before requestAuth is
            // reached.
            if (marker != null) {
                throw new UnsupportedOperationException(BytesHelper.concat(new byte[]{}, new byte[]{}));
            } else {
                // When bit 4 is set, requestAuth receives a null callback. For example, mask 6
                // (bits 2 and 4) nulls the callback, while mask 2 passes it through unchanged.
                if ((mask & 4) != 0) {
                    callback = null;
                }

                appConfig.requestAuth(context, request, callback);
            }
        }
    }
}
