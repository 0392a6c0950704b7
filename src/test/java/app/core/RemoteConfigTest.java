/*
 * Runs the remote config fetch against a MockWebServer. setUp points ConfigRequest.configUrl at
 * the server and registers settings whose user id is u1. Each test then takes one route: a zero
 * delay run on a Handler, a direct request parsed by ConfigParser and published by
 * ConfigFetchTask, a long delay queued through WorkManager, or no active network. waitFor is the
 * shared poll that lets the asynchronous routes finish before the assertions.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import app.core.remote.config.ConfigParser;
import app.core.remote.config.ConfigRequest;
import app.core.remote.config.ConfigResult;
import app.legacy.ServiceRegistry;
import app.settings.ConfigManager;
import app.settings.DefaultSettings;
import app.settings.worker.ConfigFetchTask;
import app.settings.worker.ConfigScheduler;
import app.settings.worker.ConfigStore;

/** Remote config / user-tag fetch against a local config server, on a Handler (short delay) or as work. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private Application app;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        // The connectivity service is looked up under a hidden (here empty) name: answer it with the real one.
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        server = new MockWebServer();
        server.start();
        // Every fetch in these tests goes to the mock server's /config path.
        ConfigRequest.configUrl = server.url("/config").toString();
        ConfigManager.register(new DefaultSettings() {
            @Override
            public String getUserId() {
                // This id reaches the request as the user_id query parameter, which the second
                // test checks.
                return "u1";
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Polls every 50 ms for up to ten seconds and returns without failing on timeout; callers
        // assert the condition themselves afterwards.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    @Test
    public void shortDelayRunsTheFetchOnTheHandlerAndReportsItsStartAndEnd() throws Exception {
        List<android.os.Bundle> bundles = new CopyOnWriteArrayList<>();
        ServiceRegistry.setEventListener((name, code, bundle) -> {
            // Only bundles with this code are kept; the fetch reports two of them, one at its
            // start and one at its end.
            if (code == 84037493) {
                bundles.add(bundle);
            }
        });
        ConfigScheduler.schedule(new Data.Builder().build(), 0L);
        waitFor(() -> bundles.size() == 2);
        assertEquals(2, bundles.size());
        // The shared HTTP client adds a header whose (hidden) name is empty here, so okhttp refuses the request:
        // the end event carries the client's error type.
        assertEquals("-1", bundles.get(1).getString(""));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void theServersAnswerIsParsedAndPublishedToTheConfigStore() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":5,\"version\":\"v2\",\"values\":{\"tag\":\"vip\"}}"));
        // ConfigRequest builds the target URL from the store's settings; a plain OkHttpClient
        // fetches it so the response can be handed straight to ConfigParser.
        ConfigRequest packet = new ConfigRequest(app, ConfigStore.getInstance().getSettings());
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(packet.getTarget()).build()).execute();
        assertEquals("u1", server.takeRequest().getRequestUrl().queryParameter("user_id"));
        ConfigResult result = new ConfigParser(app).load(response).body;
        assertEquals(5, result.code);
        assertEquals("v2", result.version);
        // publishResult makes the result's values visible to ConfigManager, so tag reads back as
        // vip from getAllConfig.
        new ConfigFetchTask(null).publishResult(app, result);
        assertEquals("vip", ConfigManager.getAllConfig().get("tag"));
        // A 200 response whose body is not JSON yields error type -3 instead of an exception.
        assertEquals(-3, new ConfigParser(app).load(new okhttp3.Response.Builder()
                .request(response.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                .body(okhttp3.ResponseBody.create(null, "not json")).build()).errorType);
    }

    @Test
    public void longDelayIsQueuedAsWorkThatRetriesAFailedFetchAndIsReplacedWhenRescheduled() throws Exception {
        // A 20-minute delay is queued as unique work that starts in the ENQUEUED state.
        ConfigScheduler.schedule(new Data.Builder().build(), TimeUnit.MINUTES.toMillis(20));
        WorkManager manager = WorkManager.getInstance(app);
        WorkInfo info = manager.getWorkInfosForUniqueWork("").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());

        // Marking the initial delay as met runs the worker once; afterwards the work is back in
        // ENQUEUED with one run attempt, so it is retried rather than finished.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(info.getId());
        waitFor(() -> manager.getWorkInfoById(info.getId()).get().getRunAttemptCount() == 1);
        assertEquals(1, manager.getWorkInfoById(info.getId()).get().getRunAttemptCount());
        assertEquals(WorkInfo.State.ENQUEUED, manager.getWorkInfoById(info.getId()).get().getState());

        // Scheduling again with 30 minutes cancels the earlier work and enqueues a replacement
        // with a different id under the same unique name.
        ConfigScheduler.schedule(new Data.Builder().build(), TimeUnit.MINUTES.toMillis(30));
        assertEquals(WorkInfo.State.CANCELLED, manager.getWorkInfoById(info.getId()).get().getState());
        WorkInfo next = manager.getWorkInfosForUniqueWork("").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, next.getState());
        assertFalse(next.getId().equals(info.getId()));
    }

    @Test
    public void withoutANetworkTheFetchStopsBeforeTheServer() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, execute returns false before any request, so the server's
        // count stays at zero.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(new ConfigFetchTask(new Data.Builder().build()).execute());
        assertEquals(0, server.getRequestCount());
    }
}
