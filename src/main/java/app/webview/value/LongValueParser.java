package app.webview.value;

import a5puNttis.e2poees.pN_2;

import com.google.common.base.Optional;

public final class LongValueParser implements ValueParser<String, LongValue> {
    public static final LongValueParser instance = new LongValueParser();

    @Override
    public Optional<LongValue> parse(String s) {
        Long l = pN_2.u5i(s);
        return Optional.fromNullable(l != null ? Values.ofLong(l) : null);
    }
}
