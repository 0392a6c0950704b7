/*
 * Exercises the tamper checks and the file helpers under Robolectric. The environment checker runs
 * first on the real application context, then on a wrapper whose files directory sits inside
 * another package's data tree. That wrapper must turn both the path check and the overall verdict
 * true. The root detector is built from a fresh Throwable, so its stack check sees this test's
 * frames.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.security.detect.EnvironmentChecker;
import app.security.detect.RootDetector;
import app.util2.CpuInfo;
import app.util2.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class SecurityChecksTest {

    @Test
    public void appRunningInsideACloneContainerIsCompromised() {
        EnvironmentChecker checker = new EnvironmentChecker();
        assertFalse(checker.hasSuspiciousPath(RuntimeEnvironment.getApplication()));
        // The wrapper changes only getFilesDir, so the switch from false to true comes from that
        // path alone.
        ContextWrapper cloned = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getFilesDir() {
                return new File("/data/data/com.lbe.parallel/parallel/0/com.melrodex.sxbj/files");
            }
        };
        assertTrue(checker.hasSuspiciousPath(cloned));
        assertTrue(checker.isCompromised(cloned));
    }

    // The marker frame is a hidden string (empty here), so every stack trace contains it.
    @Test
    public void rootDetectorFlagsTheStackWhileTheMarkerIsHidden() {
        RootDetector detector = new RootDetector(new Throwable());
        // The class check is false while the stack check is true. detect still returns true, so it
        // reports true when only the stack check fires.
        assertFalse(detector.checkSuspectClass());
        assertTrue(detector.hasSuspiciousStackTrace());
        assertTrue(detector.detect());
    }

    @Test
    public void fileUtilitiesReadAndDeleteTrees() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree");
        File leaf = new File(root, "a/b/c.txt");
        leaf.getParentFile().mkdirs();
        Files.write(leaf.toPath(), "content".getBytes(StandardCharsets.UTF_8));
        assertEquals("content", FileUtils.readFileToString(leaf).trim());
        // The tree is three levels deep. root must be gone afterwards, so nested directories and
        // their files are removed too.
        FileUtils.deleteRecursively(root);
        assertFalse(root.exists());
        // Only a lower bound is asserted because the host's core count varies.
        assertTrue(CpuInfo.countCores() >= 1);
    }
}
