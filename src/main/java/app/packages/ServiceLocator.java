/*
 * Installs an APK without the installer screen in one of two ways: streaming the file into a
 * PackageInstaller session and committing it, or running the package manager command. installApk
 * returns true once the commit is submitted, and installSilently returns true only when the
 * command exits with 0. In both methods any exception becomes false.
 */
package app.packages;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

// Installs without the installer screen: through a PackageInstaller session (needs INSTALL_PACKAGES) or the
// package manager command (needs a privileged shell).
public final class ServiceLocator {
    public static boolean installApk(Context context, String apkPath, String packageName, PendingIntent statusReceiver) {
        try {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName(packageName);
            int sessionId = installer.createSession(params);
            PackageInstaller.Session session = installer.openSession(sessionId);
            File apk = new File(apkPath);
            // The session stream is sized from the file length read here, so the file has to stay
            // the same while it is copied.
            OutputStream out = session.openWrite("base.apk", 0, apk.length());
            InputStream in = new FileInputStream(apk);
            try {
                byte[] buffer = new byte[65536];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // fsync makes the written bytes durable before the streams are closed and the
                // session is committed.
                session.fsync(out);
            } finally {
                in.close();
                out.close();
            }
            // When the caller gives no receiver, a broadcast to this package's own INSTALL_STATUS
            // action is used; using the session id as the request code keeps one PendingIntent per
            // session.
            PendingIntent receiver = statusReceiver != null ? statusReceiver : PendingIntent.getBroadcast(context, sessionId,
                    new Intent("app.packages.INSTALL_STATUS").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
            // commit only submits the install; the outcome arrives later through the receiver, so
            // a true result does not mean the package is installed.
            session.commit(receiver.getIntentSender());
            session.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean installSilently(String apkPath) {
        try {
            // pm install -r replaces an existing install; an argument array passes the path
            // without shell parsing, and waitFor blocks the caller until the command ends.
            Process process = Runtime.getRuntime().exec(new String[]{"pm", "install", "-r", apkPath});
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
