package sp.sdk.api.account.network;

import android.content.Context;

import org.json.JSONObject;

import sdk.account.lib.core.model.Item;
import sp.is9.eu.net.JsonResponseParser;

/**
 * Parses an answer of the account server that carries an {@link Item}, in its "data" object or in itself.
 */
public class JsonSettingsLoader extends JsonResponseParser<Item> {

    public JsonSettingsLoader(Context context) {
        super(context);
    }

    @Override
    public Item convert(String response) {
        JSONObject source = json != null ? json.optJSONObject("data") : null;
        return Item.fromJson(source != null ? source : json);
    }
}
