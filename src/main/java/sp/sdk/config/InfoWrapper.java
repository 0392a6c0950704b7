package sp.sdk.config;

import org.json.JSONObject;

// One update task as the update server sent it (a JSON object; see FileInfo(InfoWrapper) for its fields).
public class InfoWrapper {
    public final JSONObject json;

    public InfoWrapper(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }
}
