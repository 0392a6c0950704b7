/*
 * Posts one auto-cancelling notification that shows the update's package name and version code. On
 * API 26 and later it first creates the channel if it does not exist. Every call uses the same id,
 * so a later update replaces the earlier notification instead of adding another.
 */
package support.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import i69.sp.appinfo.AppInfo;

// Tells the user that an update is ready to be installed.
public final class InstallNotifier {
    public static final String CHANNEL = "updates";
    public static final int ID = 0x5550;

    public static void notifyPending(Context context, AppInfo info) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification manager, nothing is shown and no error is raised.
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (manager.getNotificationChannel(CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL,
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // Falls back to a system download icon when the app's icon id is 0.
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_sys_download_done)
                .setContentTitle(info.packageName)
                .setContentText(String.valueOf(info.versionCode))
                .setAutoCancel(true);
        manager.notify(ID, builder.build());
    }
}
