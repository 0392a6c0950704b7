/*
 * Drives a goods purchase through CommentSyncManager.postComment against a local pay server. It
 * checks how each outcome reaches the four callbacks: completion with an ok flag and message,
 * paid, error with message and code, and limit reached. setUp points the report URL at the server,
 * resets the device flag and item cache, and installs the trade config. tearDown restores the
 * bridge and the flag, which are shared across tests. The branches covered are a pay string
 * failing its signature check, the limit code, another server code, no network, a device that
 * needs sign-in first, and a counted item with its quota used up.
 */
package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import app.net.config.DeviceFlags;
import app.net.config.UrlConfig;
import app.webbridge.data.equity.GoodsItem;
import barrage.cache.BarrageCache;
import com.melrodex.sxbj.R;
import config.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: buying a goods item through CommentSyncManager.postComment against a local pay server. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> errors = new ArrayList<>();
    private final List<String> completions = new ArrayList<>();
    /**
     * Set only by the limit callback.
     */
    private boolean limitReached;
    private Context app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UrlConfig.INSTANCE.setReportUrl(server.url("/pay").toString());
        // Flag 0 is the baseline for every test; only the sign-in test sets it to 1.
        DeviceFlags.setDeviceFlag(0);
        BarrageCache.INSTANCE.clear();
        TradeTestSupport.installConfig(TradeTestSupport.readyConfig());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TradeTestSupport.restoreBridge();
        DeviceFlags.setDeviceFlag(0);
    }

    private void buy(String orderNo) {
        // Each purchase builds a new manager on the test activity.
        new CommentSyncManager().postComment(activity, 52, orderNo, null,
                (code, ok, message) -> {
                    completions.add(ok + ":" + message);
                    return Unit.INSTANCE;
                },
                paid -> Unit.INSTANCE,
                (title, message, code) -> {
                    errors.add(message + "|" + code);
                    return Unit.INSTANCE;
                },
                () -> {
                    limitReached = true;
                    return Unit.INSTANCE;
                });
    }

    @Test
    public void payStringThatFailsItsSignatureCheckEndsInTheErrorMessage() throws Exception {
        // Logging in first lets the test show that a rejected pay string also ends the session.
        Session.INSTANCE.login("pending-order");
        // The answer has code 0, but its pay string fails the signature check, so the failure
        // comes after the request.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"\":\"forged\"}}"));

        buy("vip-month");
        TradeTestSupport.await(() -> !errors.isEmpty());

        assertEquals("POST", server.takeRequest().getMethod());
        // The error carries an empty code, while completion reports false with the same failure
        // text.
        assertEquals(app.getString(R.string.trade_pay_failed) + "|", errors.get(0));
        assertEquals(Collections.singletonList("false:" + app.getString(R.string.trade_pay_failed)), completions);
        assertFalse(Session.INSTANCE.isLoggedIn());
    }

    @Test
    public void limitCodeFromThePayServerReportsTheLimit() {
        // Code 10031 takes the limit branch: the limit callback fires and the error pairs the
        // limit text with that code.
        server.enqueue(new MockResponse().setBody("{\"code\":10031,\"msg\":\"limit\"}"));

        buy("vip-month");
        TradeTestSupport.await(() -> !errors.isEmpty());

        assertTrue(limitReached);
        assertEquals(app.getString(R.string.trade_limit_reached) + "|10031", errors.get(0));
    }

    @Test
    public void otherServerCodeReportsTheErrorWithItsCode() {
        // For code 500 the error uses the generic failure text, while completion passes on the
        // server's msg, "busy".
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"busy\"}"));

        buy("vip-month");
        // The wait is on completions because both completions and errors are asserted.
        TradeTestSupport.await(() -> !completions.isEmpty());

        assertFalse(limitReached);
        assertEquals(app.getString(R.string.trade_pay_failed) + "|500", errors.get(0));
        assertEquals("false:busy", completions.get(0));
    }

    @Test
    public void withoutNetworkNothingIsRequested() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the flow fails before any request is sent.
        shadowOf(manager).setActiveNetworkInfo(null);

        buy("vip-month");
        TradeTestSupport.await(() -> !errors.isEmpty());

        assertEquals(app.getString(R.string.trade_network_unavailable) + "|", errors.get(0));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void signInIsAskedFirstWhenTheDeviceRequiresIt() {
        Map<String, Object> values = TradeTestSupport.readyConfig();
        // With isVerbose false and device flag 1, the flow asks the bridge for sign-in instead of
        // paying. configCalls records that bridge call.
        values.put("isVerbose", false);
        TradeTestSupport.installConfig(values);
        DeviceFlags.setDeviceFlag(1);

        buy("vip-month");

        assertTrue(TradeTestSupport.configCalls.contains("requestAuth"));
        assertTrue(errors.isEmpty());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void usedUpQuotaOfACountedItemStopsThePurchase() {
        // With the item cached and its stored count set to 0 below, the purchase stops with one
        // error before any request.
        BarrageCache.INSTANCE.saveItems(Collections.singletonList(new GoodsItem("vip-pack", "pack", "vip", 3, "", "", "", 0, 0,
                Collections.emptyList(), Collections.emptyList(), null)));
        app.getSharedPreferences(BarrageCache.prefsName, Context.MODE_PRIVATE).edit()
                .putInt(BarrageCache.keyPrefix + "vip-pack", 0).commit();

        buy("vip-pack");

        assertEquals(1, errors.size());
        assertEquals(0, server.getRequestCount());
    }
}
