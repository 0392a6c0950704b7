/*
 * Storage contract for saving GoodsItem lists and converting the store to and from an org.json
 * JSONArray.
 */
package barrage.cache;

import app.webbridge.data.equity.GoodsItem;

import java.util.List;

import org.json.JSONArray;

public interface BarrageStore {
    void saveItems(List<GoodsItem> items);

    JSONArray toJson();

    void loadJson(JSONArray array);
}
