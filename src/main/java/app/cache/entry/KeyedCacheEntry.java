/*
 * A ConfigEntry whose raw string is read from AppFacade properties under a fixed group plus the
 * entry key, with null as the fallback; the group is set at construction and is public.
 */
package app.cache.entry;

import app.webview.value.ConfigEntry;
import app.webview.value.Value;
import app.webview.value.ValueParser;

import app.core.AppFacade;

public final class KeyedCacheEntry<ValueType extends Value<?>> extends ConfigEntry<ValueType> {
    public final String group;

    @Override
    public String resolveKey(String key) {
        return AppFacade.INSTANCE.readProperty(group, key, null);
    }

    public KeyedCacheEntry(String group, String key, ValueType defaultValue, ValueParser<String, ValueType> valueParser) {
        super(key, defaultValue, valueParser);
        this.group = group;
    }
}
