/*
 * A ConfigEntry whose raw string is looked up by key in SdkFacade with null as the fallback, so a
 * missing key yields null; the key, default and parser pass unchanged to ConfigEntry.
 */
package app.cache.entry;

import app.webview.value.ConfigEntry;
import app.webview.value.Value;
import app.webview.value.ValueParser;

import sp.sdk.config.SdkFacade;

public final class DefaultCacheEntry<ValueType extends Value<?>> extends ConfigEntry<ValueType> {
    @Override
    public String resolveKey(String key) {
        return SdkFacade.INSTANCE.getString(key, null);
    }

    public DefaultCacheEntry(String key, ValueType defaultValue, ValueParser<String, ValueType> valueParser) {
        super(key, defaultValue, valueParser);
    }
}
