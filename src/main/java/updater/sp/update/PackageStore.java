package updater.sp.update;

import android.annotation.SuppressLint;
import android.content.Context;

import updater.sp.StoragePathHelper;
import i69.sp.appinfo.AppInfo;
import app.sp.download.DownloadInfoStore;
import support.app.InstallPrompt;
import support.stats.InstallTracker;

@SuppressLint("LongLogTag")
public class PackageStore extends StoragePathHelper {
    public PackageStore(Context context) {
        super(context, solritec.eu.eu.u6.oio_2.eu(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showPrompt(AppInfo pkg) {
        InstallPrompt.show(this.context, pkg, getKey());
    }

    @Override
    public boolean install(AppInfo pkg) {
        boolean installResult = super.install(pkg);

        if (!installResult) {
            //非系统应用清除本地记录
            if (pkg != null && !pkg.isSystem()) {
                DownloadInfoStore.clearInfo(this.context, pkg.packageName);
            }
            InstallTracker.end(this.context, pkg);
        }
        return installResult;
    }
}
