/*
 * Looks up a typed setting by key. A subclass's resolveKey fetches the raw string, and the given
 * parser turns it into a Value.
 */
package app.webview.value;

import app.config.BytesHelper;

import com.google.common.base.MoreObjects;

public abstract class ConfigEntry<ValueType extends Value<?>> {
    public final String key;
    public final ValueType defaultValue;
    public final ValueParser<String, ValueType> parser;

    public ConfigEntry(String key, ValueType defaultValue, ValueParser<String, ValueType> parser) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    public abstract String resolveKey(String key);

    public final ValueType getValue() {
        String value = resolveKey(key);
        // Falls back to defaultValue both when the key resolves to null and when parsing fails;
        // with IntValueParser, "42" gives IntValue 42 and "abc" gives the default.
        return (value == null) ? defaultValue : parser.parse(value).or(defaultValue);
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add(BytesHelper.concat(new byte[]{}, new byte[]{}), this.key);
        // Calls resolveKey again, so the printed raw value reflects the source at the moment
        // toString runs.
        stringHelper.add(BytesHelper.concat(new byte[]{}, new byte[]{}), this.resolveKey(this.key));
        stringHelper.add(BytesHelper.concat(new byte[]{}, new byte[]{}), this.defaultValue);
        return stringHelper.toString();
    }
}
