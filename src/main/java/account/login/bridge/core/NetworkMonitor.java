/*
 * Reports whether the device has a connected network and whether it is Wi-Fi or another type, as a
 * NetStatus, through one shared instance reached by Companion.getInstance().
 */
package account.login.bridge.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import account.net.status.NetStatus;

// Tells which kind of network the device is on.
public final class NetworkMonitor {
    public static final Companion Companion = new Companion();

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public NetStatus getStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both end as NONE. So does a network
        // that is present but not connected.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return NetStatus.NONE;
        }
        // Every connected type other than Wi-Fi counts as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetStatus.WIFI : NetStatus.MOBILE;
    }

    public static final class Companion {
        public NetworkMonitor getInstance() {
            return INSTANCE;
        }
    }
}
