/*
 * Wraps one long as an immutable Value, with equality and hash based only on that long.
 */
package app.webview.value;

import app.config.BytesHelper;

public final class LongValue implements Value<Long> {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    public Long getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LongValue)) return false;
        LongValue other = (LongValue) o;
        return value == other.value;
    }

    @Override
    public String toString() {
        // The text ends with the number followed by ')'; for 7 the tail is "7)".
        return BytesHelper.concat(
                new byte[] {},
                new byte[] {}
        ) + value + ')';
    }
}
