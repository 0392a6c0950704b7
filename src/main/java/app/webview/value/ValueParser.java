/*
 * Converts a raw input into a Value, returning an absent Optional when conversion fails.
 */
package app.webview.value;

import com.google.common.base.Optional;

public interface ValueParser<F, T extends Value<?>> {
    Optional<T> parse(F parseFrom);
}
