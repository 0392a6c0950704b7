package app.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class CodeRegistry {
    // The folder new downloads go to when their download names none.
    public static String getBasePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }
}
