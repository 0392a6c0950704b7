/*
 * Declares a data source that returns items as a JSON array, a list of stock holdings, and a
 * string value for a trade record and address.
 */
package app.data.api;

import java.util.List;

import org.json.JSONArray;

import app.webbridge.data.equity.StockHolding;
import app.webbridge.data.equity.TradeRecord;

public interface DataProvider {

    JSONArray getItems();

    List<StockHolding> getEntries();

    String getValue(TradeRecord record, String address);
}
