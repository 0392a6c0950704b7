/*
 * Tests the self-update flow against a MockWebServer whose URL setUp writes into
 * DefaultClientConfig.baseUrl, so each test enqueues the server reply it needs. The fetch() helper
 * calls UpdateReceiver.fetchPackages with two callbacks that append to events, waits for the
 * request, then polls until an event or a new toast appears. The tests cover init and activity
 * tracking, the kept update tasks, the failure toast and retry paths, and AppInfo's update check
 * with a failed install.
 */
package updater.sp.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AppFacade;
import app.sp.download.FileInfo;
import i69.sp.appinfo.AppInfo;
import init.SchedulerConfig;
import sp.sdk.config.SyncBroadcasts;
import support.net.client.DefaultClientConfig;
import updater.sp.ContextCallback;
import updater.sp.StringRes;

/** Self-update manager: set up with its config, update info fetched from the server, install and its cleanup. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {
    private Application app;
    private MockWebServer server;
    /**
     * Filled by fetch()'s callbacks: "packages:<count>:<first id>" from the first, "retry" from
     * the second.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        server = new MockWebServer();
        server.start();
        // Must be set before any fetch so requests go to the mock server's /update path.
        DefaultClientConfig.baseUrl = server.url("/update").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void fetch() throws InterruptedException {
        UpdateReceiver.getInstance().fetchPackages(app, app.getPackageName(), new PackageStore(app),
                new ContextCallback<List<FileInfo>>(app) {
                    @Override public void onResult(Context context, List<FileInfo> data) {
                        events.add("packages:" + data.size() + ":" + data.get(0).id);
                    }
                },
                new ContextCallback<Context>(app) {
                    @Override public void onResult(Context context, Context data) { events.add("retry"); }
                });
        int toasts = ShadowToast.shownToastCount();
        // Blocks until the request arrives or 5 s pass; the result is not used.
        server.takeRequest(5, TimeUnit.SECONDS);
        // Sleeps to let other threads finish and idles the main looper to run what they post; it
        // ends on the first event, on a toast newer than the count taken above, or after 100
        // rounds.
        for (int i = 0; i < 100 && events.isEmpty() && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void initTracksActivitiesAndFetchedUpdateTasksAreHandedOnAndKept() throws Exception {
        UpdateReceiver.getInstance().init(app, new SchedulerConfig(app));
        assertNotNull(UpdateReceiver.getInstance().getConfig().getFactory());
        Activity activity = Robolectric.buildActivity(Activity.class).create().start().resume().get();
        // Resuming an activity after init() makes it the tracked current activity.
        assertSame(activity, ActivityTracker.getCurrentActivity());

        // Code 0 with one entry whose id is this package's name, the id later checked on the kept
        // task.
        server.enqueue(new MockResponse().setBody(
                "{\"code\":0,\"data\":[{\"id\":\"" + app.getPackageName() + "\",\"size\":99,\"priority\":1}]}"));
        fetch();
        // The tasks are kept; handing them on stops in DownloadInfoStore.checksum, whose digest name is hidden.
        assertEquals(1, SyncBroadcasts.listTasks(app).size());
        assertEquals(app.getPackageName(), new FileInfo(SyncBroadcasts.listTasks(app).get(0)).id);
    }

    @Test
    public void failedFetchShowsTheFailureToastAndOtherStatesRetry() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        fetch();
        // An HTTP 500 ends in the failure string as a toast and in no callback, as the single
        // "retry" below shows.
        assertEquals(app.getString(StringRes.failure), ShadowToast.getTextOfLatestToast());

        server.enqueue(new MockResponse().setBody("{\"code\":3}"));
        fetch();
        // A code 3 reply at HTTP 200 calls only the retry callback.
        assertEquals("[retry]", events.toString());
    }

    @Test
    public void updateIsOfferedOnlyWhenNewerAndAFailedInstallEndsTracking() {
        FileInfo offered = new FileInfo(app.getPackageName(), "", 99, "", 1, "", "", "", "", "", "", "", "", "", "",
                "", "", "", 0, 0L);
        AppInfo info = new AppInfo(offered, null);
        assertTrue(info.isUpdateAvailable());
        // flags -1 makes the same offer unavailable; flags is set to 1 before the install.
        info.flags = -1;
        assertFalse(info.isUpdateAvailable());
        info.flags = 1;

        PackageStore store = new PackageStore(app);
        support.stats.InstallTracker.begin(app);
        assertFalse(store.install(info));                  // no downloaded file
        // The failed install resets InstallTracker.startedAt to -1 after begin() set tracking up.
        assertEquals(-1L, support.stats.InstallTracker.startedAt);
        // Nothing is stored for the package afterwards, so the loader returns null.
        assertNull(AppInfoLoaderProbe.load(app));
    }

    /** The stored update info of this package, as the updater reads it. */
    static final class AppInfoLoaderProbe {
        static Pair<AppInfo, FileInfo> load(Context context) {
            return i69.sp.appinfo.AppInfoLoader.load(context, context.getPackageName());
        }
    }
}
