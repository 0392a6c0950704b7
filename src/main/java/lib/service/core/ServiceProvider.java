/*
 * Each call builds a fresh DefaultCacheEntry. getNamedService keys it by the given name with an
 * int 0 default and the int parser; getServiceProvider keys it by the fixed key service_provider
 * with a long 0 default and the long parser.
 */
package lib.service.core;

import app.cache.entry.DefaultCacheEntry;
import app.login.core.ServiceRegistry;
import app.webview.value.ConfigEntry;
import app.webview.value.IntValue;
import app.webview.value.IntValueParser;
import app.webview.value.LongValue;
import app.webview.value.LongValueParser;
import app.webview.value.Values;

/** The ServiceRegistry implementation: named remote-config entries, read through the config SDK. */
public final class ServiceProvider implements ServiceRegistry {
    public static final String SERVICE_PROVIDER_KEY = "service_provider";

    public static ServiceProvider create() {
        return new ServiceProvider();
    }

    @Override
    public ConfigEntry<IntValue> getNamedService(String mapName) {
        return new DefaultCacheEntry<>(mapName, Values.ofInt(0), IntValueParser.instance);
    }

    @Override
    public ConfigEntry<LongValue> getServiceProvider() {
        return new DefaultCacheEntry<>(SERVICE_PROVIDER_KEY, Values.ofLong(0L), LongValueParser.instance);
    }
}
