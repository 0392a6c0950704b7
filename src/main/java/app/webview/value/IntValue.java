/*
 * Wraps one int as an immutable Value, with equality and hash based only on that int.
 */
package app.webview.value;

import app.config.BytesHelper;

public final class IntValue implements Value<Integer> {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntValue)) return false;
        IntValue other = (IntValue) o;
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
