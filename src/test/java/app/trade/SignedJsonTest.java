package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.api.ReportBuilder;
import app.goods.lookup.KeywordResolver;
import app.goods.lookup.TradeJsonParser;
import app.webbridge.data.equity.EquityConfig;
import app.webbridge.data.equity.StockHolding;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: parsing the server's JSON, its signature check, and the trade data provider's rules. */
@RunWith(RobolectricTestRunner.class)
public class SignedJsonTest {
    @After
    public void restoreBridge() {
        TradeTestSupport.restoreBridge();
    }


    @Test
    public void onlyTheGoodsGroupsTheAppShowsAreKept() throws Exception {
        KeywordResolver.channelNames.clear();
        KeywordResolver.channelNames.add("vip");

        int groups = TradeJsonParser.INSTANCE.parseOrderGroups(new JSONArray("[{\"\":\"vip\"},{\"\":\"coins\"},5]")).size();

        assertEquals(1, groups);
    }

    @Test
    public void valuesWhoseSignatureDoesNotVerifyAreDropped() throws Exception {
        TradeTestSupport.installConfig(TradeTestSupport.readyConfig());

        assertNull(TradeJsonParser.INSTANCE.verifySignedValue(new JSONObject("{\"\":\"c2lnbg==\"}")));
        assertNull(TradeJsonParser.INSTANCE.verifySignedValue("not an object"));
        assertNull(TradeJsonParser.INSTANCE.parseReturnPage(new JSONObject("{\"\":\"c2lnbg==\"}")));
    }

    @Test
    public void submitAnswerGivesTheTradeKeyAndAnythingElseNone() throws Exception {
        assertTrue(TradeJsonParser.INSTANCE.parseAccount(new JSONObject("{\"\":true}")).isVisible());
        assertNull(TradeJsonParser.INSTANCE.parseAccount(new JSONArray()));
    }

    @Test
    public void entitlementsAreMadeFromTheHoldings() {
        EquityConfig equity = new KeywordResolver().createOrders(Arrays.asList(
                new StockHolding("t1", "month", "", "", 100L, "", 1, ""),
                new StockHolding("t2", "year", "", "", 300L, "", 1, ""),
                new StockHolding("c1", "uses", "", "", 0L, "", 2, ""),
                new StockHolding("c2", "uses", "", "", 0L, "", 2, ""),
                new StockHolding("w1", "white", "", "", 0L, "", 7, "")));

        assertEquals(300L, equity.getTimeBasedEquity().getEndTime());
        assertEquals(2, equity.getFrequencyBasedEquity().getTimes());
        assertEquals("w1", equity.getWhiteBasedEquity().symbol);
    }

    @Test
    public void entitlementQueryIsSkippedWhileTheBridgeIsNotReady() {
        Map<String, Object> values = TradeTestSupport.readyConfig();
        values.put("isEnabled", false);
        TradeTestSupport.installConfig(values);

        assertNull(new ReportBuilder(null, "http://127.0.0.1:1/", null, "http://127.0.0.1:1/", 0, null).getEntries());
    }
}
