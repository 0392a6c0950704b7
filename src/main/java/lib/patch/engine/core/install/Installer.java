/*
 * Keeps the engine's collaborators in static volatile fields set by install, and
 * onReceiveUpgradePatch runs a patch path through them. The listener checks the patch, the
 * processor copies it only when it is accepted, and the patch reporter hears the outcome either
 * way.
 */
package lib.patch.engine.core.install;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;

import hotfix.InstallReporter;
import hotfix.StoragePathHelper;
import lib.patch.engine.core.listener.AppPatchListener;
import lib.patch.engine.core.process.AppPatchProcessor;

// Installs the patch engine with the app's reporters, listener, result service and processor, and hands a
// received patch through them.
public final class Installer {
    public static volatile ApplicationLike applicationLike;
    public static volatile InstallReporter loadReporter;
    public static volatile StoragePathHelper patchReporter;
    public static volatile AppPatchListener listener;
    public static volatile Class<?> resultService;
    public static volatile AppPatchProcessor processor;

    public static void install(ApplicationLike appLike, InstallReporter loadReporter, StoragePathHelper patchReporter,
                               AppPatchListener listener, Class<?> resultService, AppPatchProcessor processor) {
        Installer.applicationLike = appLike;
        Installer.loadReporter = loadReporter;
        Installer.patchReporter = patchReporter;
        Installer.listener = listener;
        Installer.resultService = resultService;
        Installer.processor = processor;
    }

    public static boolean isInstalled() {
        // Only the application object decides this, so install must get a non-null one, together
        // with a non-null listener, processor and patch reporter, before any patch is handed in.
        return applicationLike != null;
    }

    // Returns whether the patch was applied.
    public static boolean onReceiveUpgradePatch(Context context, String path) {
        if (!isInstalled()) {
            return false;
        }
        int code = listener.onPatchReceived(path);
        // Short-circuit: a rejected patch never reaches the processor, e.g. with patching disabled
        // the reporter gets code -1 and false.
        boolean applied = code == AppPatchListener.OK && processor.tryPatch(context, path);
        patchReporter.onPatchResult(path, code, applied);
        return applied;
    }
}
