/*
 * Deletes the files directly inside the app's private updates folder, which folder() locates under
 * getFilesDir().
 */
package updater.sp;

import android.content.Context;

import java.io.File;

// Removes the downloaded update files.
public class DataCleaner {
    public static final String FOLDER = "updates";

    public static File folder(Context context) {
        return new File(context.getFilesDir(), FOLDER);
    }

    public void clear(Context context) {
        File[] files = folder(context).listFiles();
        // listFiles gives null when the folder is absent, so there is nothing to clear.
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
