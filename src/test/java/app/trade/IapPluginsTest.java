/*
 * Checks that calls from a page reach the purchase plugins registered with the bridge, and that
 * each answer comes back tagged with the caller's callback id. setUp builds a native-to-engine
 * queue whose bridge mode copies every result message into toPage. It wires that queue into a
 * fresh PluginManager and registers the purchase plugins on a live activity. One test instead goes
 * through the real web screen's chrome client, where the answer shows up as a URL loaded into the
 * page.
 */
package app.trade;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.brilaria.lazyprofit.activity.WebActivity;

import org.robolectric.Shadows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.shop.core.EquityStore;
import app.trade.iap.IapPlugins;
import app.webbridge.data.equity.EquityConfig;
import app.webbridge.data.equity.EquityTimes;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.PluginManager;
import com.chaos.library.ResultMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the page's purchase calls reach the plugins registered with the bridge, and their answers reach the page. */
@RunWith(RobolectricTestRunner.class)
public class IapPluginsTest {
    /**
     * Undoes the config installed in setUp, so later tests start from the default bridge.
     */
    @After
    public void restoreBridge() {
        TradeTestSupport.restoreBridge();
    }

    private final List<ResultMessage> toPage = new ArrayList<>();
    private final PluginManager plugins = new PluginManager();

    @Before
    public void setUp() {
        // The queue is built with null. Results are captured only through the bridge mode added
        // next.
        NativeToEngineQueue queue = new NativeToEngineQueue(null);
        queue.addBridgeMode(new BridgeMode() {
            @Override
            public void onNativeToEngineMessageAvailable(NativeToEngineQueue q, LinkedList<ResultMessage> results) {
                // Result messages are appended in delivery order, so get(0) is the first answer
                // the page receives.
                toPage.addAll(results);
            }

            @Override
            public void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue q, LinkedList<NotifyMessage> notifications) {
            }
        });
        plugins.setNativeToEngineQueue(queue);
        IapPlugins.register(plugins, Robolectric.buildActivity(Activity.class).setup().get());
        TradeTestSupport.installConfig(TradeTestSupport.readyConfig());
    }

    @Test
    public void vipStatusCallAnswersTheRecordedEntitlement() throws Exception {
        EquityConfig equity = new EquityConfig();
        // Three uses are recorded as frequency-based equity. vipStatus must report them as times
        // inside its data object.
        equity.setFrequencyBasedEquity(new EquityTimes("c1", "uses", 3, "c1"));
        EquityStore.INSTANCE.saveConfig(equity);

        // Arguments travel as a JSON array string; vipStatus receives one empty object.
        plugins.exec(IapPlugins.GOODS, "vipStatus", "cb-1", "[{}]");

        assertEquals("cb-1", toPage.get(0).callbackId);
        JSONObject answer = (JSONObject) toPage.get(0).payload;
        assertEquals(3, answer.getJSONObject("data").getInt("times"));
    }

    // A page opened in the app's web screen calls vipStatus through the JS bridge; the answer is loaded into the page.
    @Test
    public void pageInTheWebScreenReachesThePurchasePlugins() throws Exception {
        EquityConfig equity = new EquityConfig();
        equity.setFrequencyBasedEquity(new EquityTimes("c1", "uses", 3, "c1"));
        EquityStore.INSTANCE.saveConfig(equity);
        WebActivity screen = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView page = screen.getBinding().webView;

        // The confirm handler does nothing. The answer is read from the web view's last loaded URL
        // instead.
        JsPromptResult result = new JsPromptResult(r -> { });
        // The prompt text is a JSON array of plugin name, action and argument string, and the
        // callback id goes in as the default value. A true return means the bridge consumed the
        // prompt.
        assertTrue(Shadows.shadowOf(page).getWebChromeClient().onJsPrompt(page, "http://localhost/", "cb-0",
                "[\"" + IapPlugins.GOODS + "\",\"vipStatus\",\"[{}]\"]", result));

        String loaded = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("\"callbackId\":\"cb-0\"") && loaded.contains("\"times\":3"));
    }

    @Test
    public void alipayCallAnswersThePageWhenThePaymentEnds() throws Exception {
        plugins.exec(IapPlugins.ALIPAY, "pay", "cb-2", "[\"biz=1\"]");
        // The pay action answers asynchronously, so the test waits until the queue has delivered
        // something.
        TradeTestSupport.await(() -> !toPage.isEmpty());

        JSONObject answer = (JSONObject) toPage.get(0).payload;
        assertEquals("cb-2", toPage.get(0).callbackId);
        // No payment completes here, so the page receives status error under its callback id.
        assertEquals("error", answer.getString("status"));
    }

    @Test
    public void unknownCustomActionIsAnsweredAsAnError() throws Exception {
        // "share" is not a handled custom action. The plugin still answers the callback, with
        // status error.
        plugins.exec(IapPlugins.GOODS, "customActions", "cb-3", "[\"share\",{}]");

        assertEquals("error", ((JSONObject) toPage.get(0).payload).getString("status"));
    }
}
