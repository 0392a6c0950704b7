package app.webview.value;

import a5puNttis.e2poees.pN_2;

import com.google.common.base.Optional;

public final class IntValueParser implements ValueParser<String, IntValue> {
    public static final IntValueParser instance = new IntValueParser();

    @Override
    public Optional<IntValue> parse(String s) {
        Integer int_ = pN_2.Nstus5ut(s);
        return Optional.fromNullable(int_ != null ? Values.ofInt(int_ ) : null);
    }
}
