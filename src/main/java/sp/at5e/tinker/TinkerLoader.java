package sp.at5e.tinker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;

import lib.patch.engine.core.install.Installer;
import lib.patch.engine.core.install.NativeLibraryLoader;
import lib.patch.engine.core.listener.AppPatchListener;
import lib.patch.engine.core.process.AppPatchProcessor;
import lib.patch.engine.core.state.PatchSettings;

import java.util.concurrent.atomic.AtomicBoolean;

import org.tinker.AppTinkerResult;

import app.config.BytesHelper;
import app.core.AppFacade;
import sp.core.facade.manager.AppTinkerManager;

import hotfix.InstallReporter;
import hotfix.LibraryWatcherFactory;
import hotfix.PatchCallback;
import hotfix.StoragePathHelper;
import hotfix.TinkerLifecycle;
import hotfix.TinkerPatchManager;
import hotfix.TinkerResultReporter;

public class TinkerLoader {

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * @return true once Tinker initialization has started
     */
    public static boolean isInitialized() {

        return initialized.get();
    }


    /**
     * @return true once patch loading has started
     */
    public static boolean isLoadStarted() {

        return loadStarted.get();
    }

    /**
     * Initializes Tinker, only once.
     */
    public static void initTinker(ApplicationLike applicationLike) {

        if (!initialized.compareAndSet(false, true)) {
            return;
        }

        TinkerResultReporter.report(applicationLike.getApplication(), applicationLike.getTinkerResultIntent());

        final TinkerPatchManager manager = TinkerPatchManager.Holder.INSTANCE;

        final Context context = AppFacade.getContext2();

        manager.applicationLike = applicationLike;

        PatchSettings.with(context).setEnabled(true);

        Installer.install(applicationLike, new InstallReporter(context), new StoragePathHelper(context),
                new AppPatchListener(context), AppTinkerResult.class, new AppPatchProcessor());

        AppTinkerManager.replaceLibraryWatcherFactory(new LibraryWatcherFactory(manager));

        TinkerLifecycle.onInstalled();

        manager.handler.sendEmptyMessage(1);

        TinkerHolder.setApplicationLike(TinkerPatchManager.Holder.INSTANCE);
    }

    public static void attachTinker(ApplicationLike applicationLike) {

        if (TinkerPatchManager.Holder.INSTANCE == null) {
            throw new NullPointerException();
        }

        TinkerLifecycle.onAttach();

        TinkerResultReporter.report(applicationLike.getApplication(), applicationLike.getTinkerResultIntent());
    }


    /**
     * Patch loading entry point
     */
    public static void loadPatch() {

        if (!loadStarted.compareAndSet(false, true)) {
            return;
        }
        if (AppFacade.attachPatch()) {
            if (TinkerPatchManager.Holder.INSTANCE == null) {
                throw new NullPointerException();
            }
            AppFacade.subscribe(new PatchCallback(), BytesHelper.concat(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Tries the patched library for each supported ABI first, then falls back to the system one.
     */
    public static void loadLibrary(String libraryName) {

        final TinkerPatchManager instance = TinkerPatchManager.Holder.INSTANCE;

        boolean loadSuccess = false;

        final ApplicationLike appLike = instance.applicationLike;

        if (appLike != null) {

            final String[] supportedAbis;

            if (android.os.Build.VERSION.SDK_INT >= 21) {

                supportedAbis = Build.SUPPORTED_ABIS;
            } else {
                supportedAbis = new String[] {Build.CPU_ABI, Build.CPU_ABI2};
            }

            if (supportedAbis != null) {
                for (String abi : supportedAbis) {
                    if (TextUtils.isEmpty(abi)) continue;

                    final String fullName = BytesHelper.concat(new byte[]{}, new byte[]{}) + abi;
                    loadSuccess = NativeLibraryLoader.load(appLike, fullName, libraryName);

                    if (loadSuccess) break;
                }
            }
        }

        if (!loadSuccess) System.loadLibrary(libraryName);

    }

}
