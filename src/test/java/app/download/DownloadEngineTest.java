/*
 * Tests the download engine: DownloadInfo records moving through the shared DownloadQueue to a
 * MockWebServer, how HTTP statuses become DownloadException codes, the queue's cap on running
 * tasks, NetworkReceiver's dispatch to DownloadDao listeners, and DownloadActionHandler's disable
 * intent. Real downloads finish off the test thread, so tests wait on awaitFinished with a 10 s
 * limit before reading status, path and MIME type. The queue-limit test builds its own
 * DownloadQueue and overrides markStarted to record the order in which tasks start.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.event.NetworkEvent;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    private MockWebServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private DownloadInfo download(String path, String name) {
        // Each download gets a fresh id from AppSettings and a requested file in app-private
        // storage; path, read later, is set by the engine.
        DownloadInfo info = new DownloadInfo(context, AppSettings.nextId(context), server.url(path).toString());
        info.fileUri = new File(context.getFilesDir(), name).getAbsolutePath();
        return info;
    }

    @Test
    public void queuedDownloadFetchesTheFileFromTheServer() throws Exception {
        // One download uses both queued responses: the MIME type comes from the first response's
        // Content-Type and the file body from the second.
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody("first answer"));
        server.enqueue(new MockResponse().setBody("file content"));
        DownloadInfo info = download("/files/note.txt", "note.txt");
        DownloadQueue.getInstance().enqueue(info);
        assertTrue(info.awaitFinished(10000));
        assertEquals(DownloadInfo.STATUS_SUCCESS, info.status);
        // Parameters such as the charset are dropped from the stored MIME type.
        assertEquals("text/plain", info.mimeType);
        assertEquals("file content", new String(Files.readAllBytes(new File(info.path).toPath()), StandardCharsets.UTF_8));
        // A finished download no longer sits in the queue.
        assertFalse(DownloadQueue.getInstance().contains(info.id));
    }

    @Test
    public void serverErrorsEndTheDownloadWithTheirCode() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        DownloadInfo failed = download("/broken", "broken.bin");
        DownloadQueue.getInstance().enqueue(failed);
        assertTrue(failed.awaitFinished(10000));
        // The HTTP code of a failed response becomes the final status, and httpCode keeps it as
        // well.
        assertEquals(500, failed.status);
        assertEquals(500, failed.httpCode);

        server.enqueue(new MockResponse().setResponseCode(404));
        DownloadInfo missing = download("/missing", "missing.bin");
        DownloadQueue.getInstance().enqueue(missing);
        assertTrue(missing.awaitFinished(10000));
        assertEquals(404, missing.status);
        // A 404 leaves no file at the requested location.
        assertFalse(new File(missing.fileUri).exists());
    }

    @Test
    public void unhandledStatusesMapToLocalCodes() {
        // 302 becomes 493 and 204 becomes 494, while 418 is passed through as its own code.
        assertEquals(493, codeOf(302));
        assertEquals(494, codeOf(204));
        assertEquals(418, codeOf(418));
    }

    /**
     * throwForStatus is expected to throw for each status tested; 0 shows that it returned
     * instead.
     */
    private static int codeOf(int status) {
        try {
            DownloadException.throwForStatus(status, "m");
        } catch (DownloadException e) {
            return e.getStatusCode();
        }
        return 0;
    }

    @Test
    public void atMostFiveDownloadsRunAndTheRestWaitInOrder() {
        DownloadQueue queue = new DownloadQueue();
        List<DownloadInfo> started = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            // markStarted is overridden to record, in order, each task the queue decides to start.
            DownloadInfo info = new DownloadInfo(context, i, "http://localhost/") {
                @Override
                public void markStarted() {
                    started.add(this);
                }
            };
            queue.enqueue(info);
        }
        // Seven enqueued and five started: five is the cap on active tasks, and the other two
        // wait.
        assertEquals(5, started.size());
        assertEquals(5, queue.activeTasks.size());
        assertEquals(2, queue.pendingTasks.size());
        // Removing running task 2 frees a slot, so the earliest waiting task (id 6) starts at once
        // while id 7 stays queued.
        queue.remove(2);
        assertEquals(6, started.size());
        // 6L because id is a long.
        assertEquals(6L, started.get(5).id);
        assertTrue(queue.contains(7));
    }

    @Test
    public void downloadEventsReachEveryListenerEvenAfterAMissingOne() {
        final List<Long> queued = new ArrayList<>();
        DownloadDao dao = new DownloadDao() {
            public void onStarted(long id) {}
            public void onCompleted(NetworkEvent task) {}
            public void onCancelled(NetworkEvent task) {}
            public void onFailed(NetworkEvent task) {}
            public void onPaused(NetworkEvent task) {}
            public void onResumed(NetworkEvent task) {}
            public void onQueued(NetworkEvent task) { queued.add(task.downloadId); }
            public void deleteById(long id) {}
            public void getById(long id) {}
            public void onRemoved(long id) {}
        };
        List<DownloadDao> listeners = new ArrayList<>();
        // A null listener comes first, to show dispatch passes over it and still reaches the next
        // one.
        listeners.add(null);
        listeners.add(dao);
        // Every hidden action name is empty here, so any action dispatches as the first kind (queued).
        new NetworkReceiver().dispatchEvent("", new NetworkEvent(9L, 190, null), listeners);
        // The event's id 9 reaches onQueued exactly once.
        assertEquals(1, queued.size());
        assertEquals(9L, (long) queued.get(0));
    }

    @Test
    public void disableActionSwitchesDownloadsOff() {
        AppSettings settings = AppSettings.getInstance(context);
        settings.setEnabled(true);
        // The action comes from SyncConfig.buildNameC for this package; enabled starts as true so
        // the switch to false is visible.
        new DownloadActionHandler().handleIntent(context, new Intent(SyncConfig.buildNameC(context.getPackageName())));
        assertFalse(settings.isEnabled());
    }
}
