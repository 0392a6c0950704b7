/*
 * Checks two start-up helpers: clearStaleLock on a lock file named from the data dir path plus a
 * suffix, and AppInitializer's run-once guard. The lock test seeds a file with three bytes and
 * expects it still present but zero bytes long; a suffix with no file must stay without one. The
 * initializer test counts performInit calls across two initialize calls while performInit throws.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import app.webview.dialog.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class WebViewDataDirTest {
    // A lock file that cannot be taken is made anew, empty; a missing one is left missing.
    @Test
    public void staleLockFileIsMadeAnew() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The path is the data dir's absolute path with the suffix appended, so the file is a
        // sibling of the dir, not inside it.
        File lock = new File(app.getDataDir().getAbsolutePath() + "_web");
        Files.write(lock.toPath(), new byte[]{1, 2, 3});
        WebViewDataDirHelper.INSTANCE.clearStaleLock(app, "_web");
        assertTrue(lock.exists());
        assertEquals(0, lock.length());

        File none = new File(app.getDataDir().getAbsolutePath() + "_none");
        WebViewDataDirHelper.INSTANCE.clearStaleLock(app, "_none");
        assertFalse(none.exists());
    }

    // The one-time initializer runs its work once, and a failure in it does not escape.
    @Test
    public void initializerRunsOnceAndKeepsItsFailure() {
        final AtomicInteger runs = new AtomicInteger();
        AppInitializer initializer = new AppInitializer() {
            @Override
            public void performInit(Application app) {
                runs.incrementAndGet();
                throw new IllegalStateException("broken config");
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        // The exception from performInit must not reach the test, and the second call must not run
        // performInit again.
        initializer.initialize(app);
        initializer.initialize(app);
        assertEquals(1, runs.get());
        // The flag is set even though performInit threw.
        assertTrue(initializer.initialized.get());
    }
}
