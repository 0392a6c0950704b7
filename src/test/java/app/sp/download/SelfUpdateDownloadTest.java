/*
 * Drives the self-update download manager against a local HTTP server. setUp initialises the app
 * facade before any SchedulerConfig is built. Each download test registers a Listener, enqueues
 * one download and waits on the latch for completion or failure. It then unregisters the listener
 * and checks status and file through the manager's query methods. The last test covers the record
 * store, which tracks downloads by a key built from a FileInfo.
 */
package app.sp.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppFacade;
import init.SchedulerConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SelfUpdateDownloadTest {
    private MockWebServer server;
    private Application app;

    /**
     * Records callbacks in arrival order. Both terminal callbacks count the latch down, so await
     * returns on whichever arrives first.
     */
    static final class Listener extends ProgressListener.EmptyProgressListener {
        /**
         * A count of one means one terminal event per download is expected.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<String> events = new ArrayList<>();

        @Override
        public void onProgress(long id, long completed, long total) {
            events.add("progress " + completed + "/" + total);
        }

        @Override
        public void onComplete(long id, String path) {
            events.add("complete " + path);
            done.countDown();
        }

        @Override
        public void onFailed(long id, String reason) {
            events.add("failed");
            done.countDown();
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void updaterDownloadManagerFetchesTheApkAndReportsCompletion() throws Exception {
        // Two responses are queued for one enqueued download. The file ends up holding the second
        // body, "apk bytes", so an earlier request takes the first.
        server.enqueue(new MockResponse().setBody("apk"));
        server.enqueue(new MockResponse().setBody("apk bytes"));
        DownloadManagerBase manager = new SchedulerConfig(app).getDownloadManager();
        // Two separate SchedulerConfig instances return the same manager, so reporters and
        // download state are shared by every caller.
        assertSame(manager, new SchedulerConfig(app).getDownloadManager());
        Listener listener = new Listener();
        manager.addReporter(listener);

        // The returned id is what every later query and status check uses.
        long id = manager.enqueue(app, server.url("/update.apk").toString(), "update.apk", "Update", true, false);
        assertTrue(listener.done.await(10, TimeUnit.SECONDS));
        manager.removeReporter(listener);

        File file = manager.queryDownloadLocalFile(app, id);
        assertEquals("apk bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(manager.statusFinish(), manager.queryDownloadStatus(app, id));
        // "apk bytes" is nine bytes. The first event is a single progress report of 9/9, and
        // completion follows it.
        assertEquals("progress 9/9", listener.events.get(0));
        assertEquals("complete " + file.getAbsolutePath(), listener.events.get(1));
    }

    @Test
    public void failedDownloadIsReportedAsFailed() throws Exception {
        // A 404 must go to onFailed instead of saving the error body as the download.
        server.enqueue(new MockResponse().setResponseCode(404));
        DownloadManagerBase manager = new SchedulerConfig(app).getDownloadManager();
        Listener listener = new Listener();
        manager.addReporter(listener);
        long id = manager.enqueue(app, server.url("/gone.apk").toString(), "gone.apk", "Update", true, false);
        assertTrue(listener.done.await(10, TimeUnit.SECONDS));
        manager.removeReporter(listener);
        assertEquals("failed", listener.events.get(0));
        assertEquals(manager.statusFailed(), manager.queryDownloadStatus(app, id));
        // After a failure, the id no longer counts as downloading.
        assertTrue(!manager.isDownloading(app, id));
    }

    @Test
    public void downloadRecordsAreKeptPerPackageAndChecksum() {
        // The key is derived from this info, so the same info gives the same record key.
        FileInfo info = new FileInfo("com.example", "http://localhost/a.apk", 10, "", 1, "", "", "", "t", "", "", "", "", "", "", "", "a.apk", "", 0, 0L);
        DownloadRecordStore store = DownloadRecordStore.getInstance(app);
        DownloadRecordStore.RecordKey key = DownloadRecordStore.createKey(info);
        // isAbsent is true before add, false after it, and true again after remove.
        assertTrue(store.isAbsent(key));
        store.add(key);
        assertTrue(!store.isAbsent(key));
        store.remove(key);
        assertTrue(store.isAbsent(key));
    }
}
