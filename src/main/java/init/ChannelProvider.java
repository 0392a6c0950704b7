package init;

import android.app.Application;

import app.config.BytesHelper;
import app.login.core.AppInfoProvider;
import app.report2.ReceiverRegistrar;

public final class ChannelProvider extends ReceiverRegistrar {
    private final Application application;

    public ChannelProvider(Application app) {
        this.application = app;
    }

    @Override
    public String getPrimaryAddress() {
        return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(application);
    }

    @Override
    public String getSecondaryAddress() {
        return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(application);
    }
}
