/*
 * Copies an APK into a full-install PackageInstaller session for the package named by info and
 * commits it, asking for the outcome as a broadcast to this app.
 */
package updater.sp.installer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import i69.sp.appinfo.AppInfo;

// Installs an APK through a PackageInstaller session; false when there is no file or the session fails.
public class PrimaryInstaller {
    /**
     * Action of the status broadcast the commit asks for; a receiver for the install outcome must
     * filter on it.
     */
    public static final String ACTION_INSTALL_STATUS = "com.melrodex.sxbj.update.INSTALL_STATUS";

    public boolean install(Context context, AppInfo info, String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        try {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params =
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName(info.packageName);
            int sessionId = installer.createSession(params);
            PackageInstaller.Session session = installer.openSession(sessionId);
            // The session is told the file's full length, so it expects exactly the bytes the loop
            // below copies.
            try (InputStream in = new FileInputStream(path);
                 OutputStream out = session.openWrite("update.apk", 0, new File(path).length())) {
                byte[] buffer = new byte[65536];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // fsync makes the written bytes durable before the commit reads them.
                session.fsync(out);
            }
            Intent status = new Intent(ACTION_INSTALL_STATUS).setPackage(context.getPackageName());
            // Using the session id as request code keeps one PendingIntent per session;
            // FLAG_MUTABLE lets the installer add its status extras.
            PendingIntent pending = PendingIntent.getBroadcast(context, sessionId, status,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            session.commit(pending.getIntentSender());
            session.close();
            // True only means the session was committed; the install outcome arrives later through
            // the broadcast.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
