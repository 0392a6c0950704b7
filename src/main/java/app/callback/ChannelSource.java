/*
 * Supplies channel names and builds an EquityConfig from a list of resolved StockHolding entries.
 */
package app.callback;

import app.webbridge.data.equity.EquityConfig;
import app.webbridge.data.equity.StockHolding;

import java.util.List;

public interface ChannelSource {
    List<String> getChannelNames();

    EquityConfig createOrders(List<StockHolding> resolvedHoldings);
}
