package app.download;

import android.content.Context;
import android.net.Uri;

public final class SyncContract {
    // A finished download: success (2xx) or a final error (4xx/5xx).
    public static boolean isAcceptedCode(int status) {
        return (status >= 200 && status < 300) || (status >= 400 && status < 600);
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".downloads/my_downloads");
    }
}
