package init;

import android.app.Application;

import app.sp.download.AppDownloadManager;
import app.sp.download.DownloadManagerBase;

import java.util.concurrent.TimeUnit;

import app.login.core.AppInfoProvider;
import sp.ei2tseest.provider.ServiceProvider;

public final class SchedulerConfig extends ServiceProvider {
    private final Application application;

    public SchedulerConfig(Application app) {
        this.application = app;
    }

    @Override
    public long getRefreshMillis() { return TimeUnit.HOURS.toMillis(1L); }

    @Override
    public DownloadManagerBase createHandler() { return AppDownloadManager.getInstance(application); }

    @Override
    public String getName() { return null; }

    @Override
    public int getMinVersion() { return AppInfoProvider.locator.getInstance().getTargetSdk(application); }
}
