package app.goods.lookup;

import app.callback.ChannelSource;
import app.webbridge.data.equity.EquityConfig;
import app.webbridge.data.equity.EquityTimes;
import app.webbridge.data.equity.StockHolding;
import app.webbridge.data.equity.TimeBasedEquity;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods groups the app shows, and the entitlements made from the holdings the server lists:
 * level 1 is a time-based entitlement (its time is the end time; the latest one counts),
 * level 2 is one use of a count-based entitlement, any other level is a whitelisted holding.
 */
public final class KeywordResolver implements ChannelSource {
    public static final List<String> channelNames = new ArrayList<>();

    @Override
    public List<String> getChannelNames() {
        return channelNames;
    }

    @Override
    public EquityConfig createOrders(List<StockHolding> resolvedHoldings) {
        EquityConfig config = new EquityConfig();
        TimeBasedEquity timed = null;
        StringBuilder timedIds = new StringBuilder();
        StringBuilder countIds = new StringBuilder();
        StockHolding firstCounted = null;
        int times = 0;
        for (StockHolding holding : resolvedHoldings) {
            if (holding.getLevel() == 1) {
                appendId(timedIds, holding.symbol);
                if (timed == null || holding.getTime() > timed.getEndTime()) {
                    timed = new TimeBasedEquity(holding.symbol, holding.name, holding.getTime(), "");
                }
            } else if (holding.getLevel() == 2) {
                appendId(countIds, holding.symbol);
                if (firstCounted == null) {
                    firstCounted = holding;
                }
                times++;
            } else {
                config.setWhiteBasedEquity(holding);
            }
        }
        if (timed != null) {
            config.setTimeBasedEquity(new TimeBasedEquity(timed.equityId, timed.equityName, timed.getEndTime(), timedIds.toString()));
        }
        if (firstCounted != null) {
            config.setFrequencyBasedEquity(new EquityTimes(firstCounted.symbol, firstCounted.name, times, countIds.toString()));
        }
        return config;
    }

    private static void appendId(StringBuilder ids, String id) {
        if (ids.length() > 0) {
            ids.append(',');
        }
        ids.append(id);
    }
}
