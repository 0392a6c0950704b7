/*
 * Checks that ResourceCache.unzip writes ordinary entries under the target folder and skips one
 * whose path climbs out with "..", and that findFileByName then finds a file by bare name below
 * the target. The test builds the zip itself in the cache dir, with one normal entry and one
 * escaping entry.
 */
package app.webcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


@RunWith(RobolectricTestRunner.class)
public class ResourceCacheTest {
    // The package is unpacked below the target folder; an entry that points outside it is skipped.
    @Test
    public void unzipKeepsEntriesInsideTheTarget() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(dir, "h5.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("css/app.css"));
            out.write("a{}".getBytes(StandardCharsets.UTF_8));
            // Resolved against target "h5", "../evil.txt" would land in dir itself, which is why
            // the check looks in dir and not in target.
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("x".getBytes(StandardCharsets.UTF_8));
        }
        File target = new File(dir, "h5");
        ResourceCache.INSTANCE.unzip(zip, target);
        assertEquals("a{}", new String(Files.readAllBytes(new File(target, "css/app.css").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(dir, "evil.txt").exists());
        // The file sits in css/, so finding it by name alone shows the search goes below the top
        // level.
        assertTrue(ResourceCache.INSTANCE.findFileByName(target, "app.css") != null);
    }
}
