/*
 * Answers each AppConfig query when it is called, from the wrapped Application. Most answers come
 * from the AppInfoProvider locator, privacy state comes from PrivacyDialogController, and a few
 * flags are left to AppConfigDefaults. Nothing is cached, so results follow the providers' current
 * state. Check each body rather than the method name, since several getters return a provider
 * value with a different name.
 */
package account.login.bridge.web;

import android.app.Application;
import android.content.Context;

import app.login.core.AppInfoProvider;
import account.login.bridge.core.NetworkMonitor;
import app.login.core.PrivacyDialogController;
import account.login.bridge.device.DeviceTimeouts;
import app.config.BytesHelper;
import account.net.status.NetStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.webbridge.AppConfig;
import app.webbridge.DimensionProvider;

/**
 * AppConfig implementation backed by the running application.
 */
public final class SdkConfigImpl implements AppConfig {
    public final Application application;

    public SdkConfigImpl(Application application) {
        this.application = application;
    }

    @Override
    public String getModel() {
        return AppInfoProvider.locator.getInstance().getAppName(application);
    }

    @Override
    public String getAppName() {
        return AppInfoProvider.locator.getInstance().getProcessName(application);
    }

    /**
     * True only when NetworkMonitor reports NetStatus.WIFI for the application; any other status,
     * null included, gives false.
     */
    @Override
    public boolean isDebug() {
        return NetStatus.WIFI == NetworkMonitor.Companion.getInstance().getStatus(application);
    }

    @Override
    public String getAppId() {
        return AppInfoProvider.locator.getInstance().getWxAppId(application);
    }

    @Override
    public String getSecret() {
        return AppInfoProvider.locator.getInstance().getPackageLabel(application);
    }

    @Override
    public String getChannel() {
        return AppInfoProvider.locator.getInstance().getChannelName(application);
    }

    @Override
    public String getToken() {
        return AppInfoProvider.locator.getInstance().getSerialNumber(application);
    }

    @Override
    public String getDeviceId() {
        return AppInfoProvider.locator.getInstance().getAppId(application);
    }

    /**
     * Uses the interface's default dimension provider and passes this instance to it.
     */
    @Override
    public DimensionProvider getDimensions() {
        return AppConfig.AppConfigDefaults.getDefaultDimensions(this);
    }

    @Override
    public String getLanguage() {
        return AppInfoProvider.locator.getInstance().getAppKey(application);
    }

    /**
     * Follows PrivacyDialogController's privacy-agreed flag, so the answer can change between
     * calls.
     */
    @Override
    public boolean isLogEnabled() {
        return PrivacyDialogController.locator.getInstance().isPrivacyAgreed();
    }

    @Override
    public String getUserAgent() {
        return AppInfoProvider.locator.getInstance().getCountryCode(application);
    }

    @Override
    public String getVersion() {
        return PrivacyDialogController.locator.getInstance().getPolicyUrl();
    }

    /**
     * A fixed prefix, then the host name, then the API path; rebuilt on every call.
     */
    @Override
    public String getBrand() {
        return BytesHelper.concat(new byte[]{}, new byte[]{})
                + AppInfoProvider.locator.getInstance().getHostName(application)
                + AppInfoProvider.locator.getInstance().getApiPath(application);
    }

    @Override
    public String getDomain() {
        return AppInfoProvider.locator.getInstance().getHostName(application);
    }

    @Override
    public String getPublicKey() {
        return AppInfoProvider.locator.getInstance().getNetworkType(application);
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.AppConfigDefaults.isDefaultVerbose(this);
    }

    @Override
    public String getRegion() {
        return AppInfoProvider.locator.getInstance().getCarrierName(application);
    }

    /**
     * Returns the shared boxed value from DeviceTimeouts.
     */
    @Override
    public Integer getTimeout() {
        return DeviceTimeouts.DEFAULT_TIMEOUT;
    }

    /**
     * Follows PrivacyDialogController's policy-confirmed flag.
     */
    @Override
    public boolean isVerbose() {
        return PrivacyDialogController.locator.getInstance().isPolicyConfirmed();
    }

    @Override
    public boolean isTestMode() {
        return AppConfig.AppConfigDefaults.isDefaultEnabled(this);
    }

    /**
     * Saves str as an option through PrivacyDialogController before calling innerCallback, so the
     * callback runs after the save returns; a null callback is skipped.
     */
    @Override
    public void requestAuth(Context context, String str, Function0<Unit> innerCallback) {
        PrivacyDialogController.locator.getInstance().saveOption(context, str);
        if (innerCallback != null) {
            innerCallback.invoke();
        }
    }

}
