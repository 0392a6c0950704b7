/*
 * Builds <files dir>/tinker/<relativePath>/lib<libName>.so and loads it with System.load; e.g.
 * relativePath lib/arm64 and libName foo give tinker/lib/arm64/libfoo.so. A missing application, a
 * missing file or any load error such as UnsatisfiedLinkError returns false.
 */
package lib.patch.engine.core.install;

import java.io.File;

import com.tencent.tinker.entry.ApplicationLike;

import lib.patch.engine.core.process.AppPatchProcessor;

// Loads a patched native library from the patch folder when the patch holds one.
public final class NativeLibraryLoader {
    public static boolean load(ApplicationLike appLike, String relativePath, String libName) {
        if (appLike == null || appLike.getApplication() == null) {
            return false;
        }
        File dir = new File(AppPatchProcessor.patchDir(appLike.getApplication()), relativePath);
        File lib = new File(dir, "lib" + libName + ".so");
        if (!lib.isFile()) {
            return false;
        }
        try {
            System.load(lib.getAbsolutePath());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
