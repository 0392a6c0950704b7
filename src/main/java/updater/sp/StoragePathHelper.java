package updater.sp;

import android.content.Context;

import i69.sp.appinfo.AppInfo;
import updater.sp.update.UpdateReceiver;

// One install flow of the updater: an update found for a package is offered to the user (showPrompt), and
// install() hands it to the updater's installers. key names the flow.
public abstract class StoragePathHelper {
    public final Context context;
    public final String key;

    public StoragePathHelper(Context context, String key) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void process(AppInfo info) {
        if (info != null && info.isUpdateAvailable()) {
            showPrompt(info);
        }
    }

    public abstract void showPrompt(AppInfo info);

    public boolean install(AppInfo info) {
        return info != null && UpdateReceiver.getInstance().tryInstall(context, info);
    }
}
