/*
 * Parses a string to an IntValue, absent when the text is not a valid int.
 */
package app.webview.value;

import kotlin.text.StringsKt;

import com.google.common.base.Optional;

public final class IntValueParser implements ValueParser<String, IntValue> {
    public static final IntValueParser instance = new IntValueParser();

    @Override
    public Optional<IntValue> parse(String s) {
        // Overflow also yields null, so "2147483648" gives absent.
        Integer int_ = StringsKt.toIntOrNull(s);
        return Optional.fromNullable(int_ != null ? Values.ofInt(int_ ) : null);
    }
}
