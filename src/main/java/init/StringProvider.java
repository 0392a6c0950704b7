package init;

import android.app.Application;

import app.config.BytesHelper;
import app.login.core.AppInfoProvider;
import platform.crash.core.CrashReporterConfig;

public final class StringProvider extends CrashReporterConfig {
    private final Application application;

    public StringProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getReportAddress() {
        return BytesHelper.decode(new byte[0], new byte[0]) + AppInfoProvider.locator.getInstance().getTagline(application) + BytesHelper.decode(new byte[0], new byte[0]);
    }
}
