package lib.download;

import android.app.Application;

import sp.ei2tseest.provider.ServiceProvider;
import updater.sp.update.UpdateReceiver;

// Installs the updater with the app's configuration.
public final class ServiceLocator {
    public static void install(Application application, ServiceProvider config) {
        UpdateReceiver.getInstance().init(application, config);
    }
}
