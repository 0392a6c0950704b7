/*
 * Covers the price list and its cache, the entitlement polling after a purchase, and the per-item
 * quota, all through CommentSyncManager against a local server. setUp points the sync URL and the
 * host override at the server. It also resets the barrage cache, the equity config, the keyword
 * channel list and the trade config, since these singletons outlive a single test. Each test
 * attaches a manager to a view and starts a call whose callbacks append to lists. It then waits
 * for those lists through TradeTestSupport.await.
 */
package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.callback.ContextProvider;
import app.goods.lookup.KeywordResolver;
import app.net.config.UrlConfig;
import app.shop.core.EquityStore;
import barrage.cache.BarrageCache;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the price list and its cache, the entitlement polling after a payment, the per-item quota. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListAndEntitlementTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server, started in setUp
     * and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private final List<String> loaded = new ArrayList<>();
    private final List<Boolean> polled = new ArrayList<>();
    private Context app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Price list requests are sent to /goods on the local server.
        UrlConfig.INSTANCE.setSyncUrl(server.url("/goods").toString());
        // Entitlement requests are resolved under /equity/. The polling test then sees the path
        // /equity/tok.
        UrlConfig.INSTANCE.setHostOverride(server.url("/equity/").toString());
        BarrageCache.INSTANCE.clear();
        EquityStore.INSTANCE.saveConfig(null);
        KeywordResolver.channelNames.clear();
        TradeTestSupport.installConfig(TradeTestSupport.readyConfig());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TradeTestSupport.restoreBridge();
    }

    // The presenter holds its view weakly: the test keeps it, as a screen would.
    private ContextProvider view;

    private CommentSyncManager attachedManager() {
        CommentSyncManager manager = new CommentSyncManager();
        // The lambda hands the manager the application context whenever it asks the view for one.
        view = () -> app;
        manager.attach(view);
        return manager;
    }

    private void load(CommentSyncManager manager) {
        // The success callback gets a source number and the JSON array. The first test shows 2 for
        // the network answer and 1 for the cached one.
        manager.loadComments((source, json) -> {
            loaded.add(source + ":" + json);
            return Unit.INSTANCE;
        }, message -> {
            loaded.add("error:" + message);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void priceListComesFromTheServerThenFromTheCache() throws Exception {
        // Registers the channel named by the returned item. setUp empties this list before each
        // test.
        KeywordResolver.channelNames.add("vip");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"\":\"vip\"}]}"));
        CommentSyncManager manager = attachedManager();

        load(manager);
        TradeTestSupport.await(() -> loaded.size() == 1);
        // The second load starts only after the first has answered, so the cached list can serve
        // it. The request count of 1 confirms there was no second fetch.
        load(manager);
        TradeTestSupport.await(() -> loaded.size() == 2);

        RecordedRequest request = server.takeRequest();
        assertEquals("/goods", request.getPath());
        // The request body is a JSON object carrying the token "tok".
        assertEquals("tok", new JSONObject(request.getBody().readUtf8()).getString(""));
        assertEquals("2:[{\"\":\"vip\"}]", loaded.get(0));
        assertEquals("1:[{\"\":\"vip\"}]", loaded.get(1));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void serverErrorOnThePriceListGivesTheErrorCallback() {
        server.enqueue(new MockResponse().setResponseCode(503));

        load(attachedManager());
        // A 503 goes to the error callback rather than the success callback.
        TradeTestSupport.await(() -> !loaded.isEmpty());

        assertTrue(loaded.get(0).startsWith("error:"));
    }

    @Test
    public void pollingEndsAsSoonAsTheBoughtUsesArrive() throws Exception {
        // The first answer already holds a non-empty entitlement list. Polling stops after one
        // request with true, and the stored profile's max age reads 2.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"\":[{\"\":2},{\"\":2}]}}"));

        attachedManager().queryWithTimeout(result -> {
            polled.add(result);
            return Unit.INSTANCE;
        });
        TradeTestSupport.await(() -> !polled.isEmpty());

        assertEquals("/equity/tok", server.takeRequest().getPath());
        assertEquals(Boolean.TRUE, polled.get(0));
        assertEquals(2, EquityStore.INSTANCE.getProfile().getSettings().getMaxAge());
    }

    @Test
    public void pollingGivesUpAfterTenSecondsWithoutNewEntitlements() {
        // Every queued answer has an empty entitlement list, so no poll can end the loop with
        // true.
        for (int i = 0; i < 12; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"\":[]}}"));
        }

        attachedManager().queryWithTimeout(result -> {
            polled.add(result);
            return Unit.INSTANCE;
        });
        // The wait is capped at fifteen seconds, five past the polling limit. A missing callback
        // then fails at polled.get(0) instead of hanging.
        long end = System.currentTimeMillis() + 15_000;
        TradeTestSupport.await(() -> !polled.isEmpty() || System.currentTimeMillis() > end);

        assertEquals(Boolean.FALSE, polled.get(0));
    }

    @Test
    public void quotaOfAnItemIsUsedUpAtZero() {
        assertTrue(!BarrageCache.INSTANCE.containsBarrage("vip-pack"));
        // Writing a count of 0 under the prefixed item key turns containsBarrage true, which the
        // test name reads as the quota being used up.
        app.getSharedPreferences(BarrageCache.prefsName, Context.MODE_PRIVATE).edit()
                .putInt(BarrageCache.keyPrefix + "vip-pack", 0).commit();
        assertTrue(BarrageCache.INSTANCE.containsBarrage("vip-pack"));
    }
}
