/*
 * Tests the hot-patch startup sequence and the current patch id. TinkerLoader.initTinker hands the
 * ApplicationLike's last result to TinkerResultReporter, installs the engine and sets the holder's
 * ApplicationLike. Once the main looper runs, it starts loading and subscribes to patch paths
 * through ServiceRegistry's bridge. A path delivered to that subscription is copied into the
 * processor's patch directory and recorded as applied, while a path to a missing file is recorded
 * as not applied. The second test reads TINKER_ID from the manifest meta-data and strips its
 * prefix.
 */
package sp.at5e.tinker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppFacade;
import app.legacy.ServiceRegistry;
import hotfix.StoragePathHelper;
import hotfix.TinkerPatchManager;
import hotfix.TinkerResultReporter;
import lib.patch.engine.core.install.Installer;
import lib.patch.engine.core.process.AppPatchProcessor;
import sp.at5e.tinker.util.TinkerUtils;

/** Hot-patch bootstrap on the patch-engine stand-in, and the current patch id. */
@RunWith(RobolectricTestRunner.class)
public class PatchBootstrapTest {

    @Test
    public void initInstallsTheEngineAndAPatchFromTheBridgeIsApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        // A one-element array lets the anonymous bridge hand the subscribed callback back to the
        // test.
        final AppFacade.ResultCallback[] subscribed = new AppFacade.ResultCallback[1];
        // The bridge returns the given defaults for property and asset lookups and ignores event
        // subscriptions; only the receiver subscription is captured.
        ServiceRegistry.setBridge(new ServiceRegistry.Bridge() {
            @Override public void subscribeReceiver(AppFacade.ResultCallback callback, String... tags) {
                subscribed[0] = callback;
            }
            @Override public String getProperty(String key, String defaultValue) { return defaultValue; }
            @Override public void subscribeCallback(AppFacade.EventCallback callback, String... events) { }
            @Override public String resolve(String assetPath, String key, String defaultValue) { return defaultValue; }
        });
        Intent lastResult = new Intent().putExtra("code", 0);
        // The result intent passed here is the one TinkerResultReporter must end up holding.
        ApplicationLike appLike = new ApplicationLike(app, 7, lastResult) {};

        // Part of the setup happens during the call (reporter, install, holder) and the rest on
        // the main looper, which is why the looper is idled before load start and the subscription
        // are checked.
        TinkerLoader.initTinker(appLike);
        assertSame(lastResult, TinkerResultReporter.lastResult);
        assertTrue(Installer.isInstalled());
        assertSame(TinkerPatchManager.Holder.INSTANCE, TinkerHolder.getApplicationLike());
        ShadowLooper.idleMainLooper();                 // message 1 starts the patch loading
        assertTrue(TinkerLoader.isLoadStarted());
        assertNotNull(subscribed[0]);

        // A small real file is written so the copy into the patch directory has content to read.
        File patch = new File(app.getCacheDir(), "patch-1.apk");
        try (FileOutputStream out = new FileOutputStream(patch)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The callback is invoked synchronously, so the copied file and the applied flag can be
        // checked right after it returns.
        subscribed[0].onResult(patch.getAbsolutePath());
        assertTrue(new File(AppPatchProcessor.patchDir(app), "patch-1.apk").isFile());
        assertTrue(new StoragePathHelper(app).lastApplied());

        // A path to a file that does not exist turns the applied flag back to false.
        subscribed[0].onResult(new File(app.getCacheDir(), "missing.apk").getAbsolutePath());
        assertFalse(new StoragePathHelper(app).lastApplied());
        // The bridge is static and is cleared so other tests do not see this subscription.
        ServiceRegistry.setBridge(null);
    }

    @Test
    public void currentPatchIdIsTheManifestIdWithoutItsPrefix() {
        Application app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        // Without TINKER_ID meta-data, the id comes back empty.
        assertEquals("", TinkerUtils.getCurrentTinkerId());
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData = new Bundle();
        // Worked example: tinker_id_1.0.7 loses its tinker_id_ prefix to give 1.0.7, and a value
        // without that prefix comes back unchanged.
        info.applicationInfo.metaData.putString("TINKER_ID", "tinker_id_1.0.7");
        assertEquals("1.0.7", TinkerUtils.getCurrentTinkerId());
        assertEquals("short", TinkerUtils.removeTinkerIdPrefix("short"));
    }
}
