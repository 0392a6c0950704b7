/*
 * Turns an OkHttp response into a Response<ConfigResult> by parsing the body as JSON. Any failure
 * while reading or parsing becomes an error Response carrying -3, the HTTP status and the
 * exception.
 */
package app.core.remote.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.network.http.Response;

import sp.eaN.loader.Loader;

/**
 * Reads the config server's JSON answer: {@code code}, {@code version}, {@code message} and the {@code values}
 * object of strings. An unreadable body is an error result (type -3).
 */
public final class ConfigParser extends Loader<ConfigResult> {
    public final Context context;

    public ConfigParser(Context context) {
        this.context = context;
    }

    @Override
    public Response<ConfigResult> load(okhttp3.Response response) {
        try {
            // A null body becomes "", which makes the JSONObject constructor throw, so an empty
            // answer ends as the -3 error.
            String text = response.body() == null ? "" : response.body().string();
            JSONObject json = new JSONObject(text);
            ConfigResult result = new ConfigResult();
            result.code = json.optInt("code");
            // Absent version and message stay null through the null fallback; a missing code reads
            // as 0.
            result.version = json.optString("version", null);
            result.message = json.optString("message", null);
            Map<String, String> values = new HashMap<>();
            JSONObject object = json.optJSONObject("values");
            if (object != null) {
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Non-string values are kept in string form, e.g. the number 5 becomes "5".
                    values.put(key, object.optString(key));
                }
            }
            result.values = values;
            return new Response<>(result);
        } catch (Exception e) {
            return new Response<>(-3, response.code(), e);
        }
    }
}
