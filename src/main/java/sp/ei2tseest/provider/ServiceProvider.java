package sp.ei2tseest.provider;

import android.content.Context;

import app.sp.download.DownloadManagerBase;
import i69.sp.appinfo.AppInfo;
import lib.update.InstallListener;
import updater.sp.DataCleaner;

/** The self-updater's configuration: check interval, download handler, name and minimum version. */
public abstract class ServiceProvider {
    public abstract long getRefreshMillis();

    public abstract DownloadManagerBase createHandler();

    public abstract String getName();

    public abstract int getMinVersion();

    public DownloadManagerBase getDownloadManager() {
        return createHandler();
    }

    // Install options: the updater's cleaner; no own install handling, no progress, no silent install.
    public final DataCleaner cleaner = new DataCleaner();

    public DataCleaner getFactory() {
        return cleaner;
    }

    public boolean handleInstall(Context context, AppInfo info) {
        return false;
    }

    public boolean isShowProgress() {
        return false;
    }

    public InstallListener getInstallListener() {
        return null;
    }

    public boolean canInstallSilently(Context context) {
        return false;
    }
}
