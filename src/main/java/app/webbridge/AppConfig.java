package app.webbridge;

import android.content.Context;

import app.config.BytesHelper;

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

    public static final class AppConfigDefaults {
        public static boolean isDefaultVerbose(AppConfig appConfig) {
            return true;
        }

        public static boolean isDefaultEnabled(AppConfig appConfig) {
            return true;
        }

        public static DimensionProvider getDefaultDimensions(AppConfig appConfig) {
            return null;
        }

        // Applies the default callback selected by the bit mask.
        public static void requestAuthDefault(AppConfig appConfig, Context context, String request, Function0 callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(BytesHelper.concat(new byte[]{}, new byte[]{}));
            } else {
                if ((mask & 4) != 0) {
                    callback = null;
                }

                appConfig.requestAuth(context, request, callback);
            }
        }
    }
}
