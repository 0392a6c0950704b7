/*
 * Registers a single receiver per process on the application context for package-added and
 * package-replaced broadcasts, and forwards each broadcast's package name to
 * SyncBroadcasts.notifyInstalled.
 */
package app.sp.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import sp.sdk.config.SyncBroadcasts;

// Hears packages being added or replaced and tells the updater that the package is installed.
public class SettingsReceiver extends BroadcastReceiver {
    public static SettingsReceiver registered;

    public static synchronized void register(Context context) {
        // A second register call returns early, so the receiver is never registered twice.
        if (registered != null) {
            return;
        }
        registered = new SettingsReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // These broadcasts carry package: URIs, so without this data scheme the filter would not
        // match them.
        filter.addDataScheme("package");
        context.getApplicationContext().registerReceiver(registered, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            // The scheme-specific part of "package:com.example.app" is "com.example.app".
            SyncBroadcasts.notifyInstalled(context, data.getSchemeSpecificPart());
        }
    }
}
