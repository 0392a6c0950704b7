/*
 * Wraps the Android services, clock and stored settings that the download code queries, so callers
 * can use one object built from a Context. The constructor looks up the NotificationManager once
 * and keeps it. The network methods fetch ConnectivityManager and TelephonyManager again on every
 * call.
 */
package app.download;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.config.BytesHelper;

public class DeviceStatus {

    /**
     * The Context used for every service lookup and for AppSettings.getLastId; it is kept as
     * given.
     */
    public Context context;
    public NotificationManager notificationManager;

    public DeviceStatus(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context
                .getSystemService(BytesHelper.concat(new byte[]{},
                        new byte[]{}));
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The notification id is the download id cast to int, so it only matches a notification posted
     * under that same int value.
     */
    public void cancelNotification(long downloadId) {
        notificationManager.cancel((int) downloadId);
    }

    public Long getLastId() {
        return AppSettings.getLastId(context);
    }

    /**
     * Returns true only when the active network exists, is of mobile type and the telephony
     * service reports roaming; it returns false when there is no connectivity service or no active
     * network.
     */
    public boolean isMobileRoaming() {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(BytesHelper.concat(new byte[]{},
                        new byte[]{}));
        if (connManager == null) {
            return false;
        }
        NetworkInfo ni = connManager.getActiveNetworkInfo();
        boolean isMobile = ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE;
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(BytesHelper.concat(new byte[]{},
                        new byte[]{}));
        return isMobile && tm.isNetworkRoaming();

    }

    /**
     * Returns the current active network info, or null when the connectivity service cannot be
     * obtained or no network is active.
     */
    public NetworkInfo getActiveNetwork(int mNetworkType) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(BytesHelper.concat(new byte[]{},
                        new byte[]{}));
        if (connManager == null) {
            return null;
        }
        return connManager.getActiveNetworkInfo();
    }
}
