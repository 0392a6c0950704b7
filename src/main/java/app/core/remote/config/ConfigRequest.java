package app.core.remote.config;

import android.content.Context;
import android.text.TextUtils;

import app.net.packet.Packet;
import app.settings.SettingsSource;

import okhttp3.HttpUrl;

/**
 * The remote config / user-tag request: a GET to the config server's address ({@link #configUrl}, set by the app)
 * carrying the settings source's user id, key and token and the app's package.
 */
public final class ConfigRequest extends Packet {
    public static volatile String configUrl = "";

    public final Context context;
    public final SettingsSource settings;

    public ConfigRequest(Context context, SettingsSource settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public HttpUrl getTarget() {
        HttpUrl base = HttpUrl.parse(configUrl);
        if (base == null) {
            throw new IllegalStateException("config server address not set");
        }
        HttpUrl.Builder builder = base.newBuilder().addQueryParameter("package", context.getPackageName());
        if (settings != null) {
            addIfSet(builder, "user_id", settings.getUserId());
            addIfSet(builder, "key", settings.getKey());
            addIfSet(builder, "token", settings.getToken());
        }
        return builder.build();
    }

    private static void addIfSet(HttpUrl.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.addQueryParameter(name, value);
        }
    }
}
