package updater.sp.installer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import i69.sp.appinfo.AppInfo;

// Hands the APK to the system's package installer screen; false when there is no file or no such screen.
public class FallbackInstaller {
    public boolean install(Context context, AppInfo info, String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(Uri.fromFile(new File(path)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
