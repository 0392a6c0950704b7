/*
 * Provides the patch folder, files/tinker under the app's private files dir, which
 * NativeLibraryLoader also reads. It copies a patch file into that folder under the same file
 * name, replacing any file of that name.
 */
package lib.patch.engine.core.process;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

// Applies an accepted patch: copies it into the patch folder, where the loader finds it on the next start.
public class AppPatchProcessor {
    public static File patchDir(Context context) {
        return new File(context.getFilesDir(), "tinker");
    }

    public boolean tryPatch(Context context, String path) {
        File source = new File(path);
        File dir = patchDir(context);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File target = new File(dir, source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
            // ends exactly at end of file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // A failed copy leaves no partial file behind.
            target.delete();
            return false;
        }
    }
}
