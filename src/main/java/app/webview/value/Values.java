/*
 * Factory methods that build a new IntValue or LongValue on each call.
 */
package app.webview.value;

public final class Values {
    public static final IntValue ofInt(int value) {
        return new IntValue(value);
    }

    public static final LongValue ofLong(long value) {
        return new LongValue(value);
    }
}
