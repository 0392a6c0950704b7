package init;

import android.app.Application;

import java.util.List;

import app.config.BytesHelper;
import app.login.core.AppInfoProvider;
import platform.sdk.config.SdkConfigProvider;

public final class ProcessInfo extends SdkConfigProvider {
    private final Application application;

    public ProcessInfo(Application app) {
        this.application = app;
    }

    @Override
    public String getSecondaryAddress() {
        return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(application) + BytesHelper.decode(new byte[0], new byte[0]);
    }

    @Override
    public String getBackupAddress() {
        return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(application) + BytesHelper.decode(new byte[0], new byte[0]);
    }

    @Override
    public String getPrimaryAddress() {
        return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(application) + BytesHelper.decode(new byte[0], new byte[0]);
    }

    @Override
    public String getFallbackAddress() {
        return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(application) + BytesHelper.decode(new byte[0], new byte[0]);
    }

    @Override
    public List<String> getExtraAddresses() { return null; }
}
