/*
 * Parses a string to a LongValue, absent when the text is not a valid long.
 */
package app.webview.value;

import kotlin.text.StringsKt;

import com.google.common.base.Optional;

public final class LongValueParser implements ValueParser<String, LongValue> {
    public static final LongValueParser instance = new LongValueParser();

    @Override
    public Optional<LongValue> parse(String s) {
        // Overflow also yields null, so "9223372036854775808" gives absent.
        Long l = StringsKt.toLongOrNull(s);
        return Optional.fromNullable(l != null ? Values.ofLong(l) : null);
    }
}
