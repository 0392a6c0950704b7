/*
 * Value key for a trade that combines a trade id, a visibility flag, a timestamp and a symbol,
 * with no JSON annotations. Both strings must be non-null at construction, and equals and hashCode
 * use all four fields, so two keys match only when every field matches.
 */
package app.webbridge.data.equity;

import kotlin.jvm.internal.Intrinsics;

import app.config.BytesHelper;

public final class TradeKey {

    public final String tradeId;

    public final boolean visible;

    public final long timestamp;

    public final String symbol;

    public TradeKey(String tradeId, boolean visible, long timestamp, String symbol) {
        // Only tradeId and symbol are reference types, so only they are null-checked; a null
        // throws NullPointerException.
        Intrinsics.checkNotNullParameter(tradeId, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(symbol, BytesHelper.concat(new byte[]{}, new byte[]{}));
        this.tradeId = tradeId;
        this.visible = visible;
        this.timestamp = timestamp;
        this.symbol = symbol;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TradeKey)) return false;
        TradeKey o = (TradeKey) other;
        if (!Intrinsics.areEqual(this.tradeId, o.tradeId)) return false;
        if (this.visible != o.visible) return false;
        if (this.timestamp != o.timestamp) return false;
        if (!Intrinsics.areEqual(this.symbol, o.symbol)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash grows field by field: tradeId's hash times 31, plus 1 if visible or 0 if not,
        // then times 31 plus Long.hashCode(timestamp), which XORs the high and low 32 bits, then
        // times 31 plus symbol's hash. For example, a tradeId hash of 2, visible true and
        // timestamp 5 give 2*31+1 = 63, then 63*31+5 = 1958 before symbol is added.
        int result = tradeId.hashCode() * 31;
        int visibleHash = visible ? 1 : 0;
        result = result + visibleHash;
        result = result * 31 + Long.hashCode(timestamp);
        result = result * 31 + symbol.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return BytesHelper.concat(new byte[]{}, new byte[]{}) + tradeId + BytesHelper.concat(new byte[]{}, new byte[]{}) + visible + BytesHelper.concat(new byte[]{}, new byte[]{}) + timestamp + BytesHelper.concat(new byte[]{}, new byte[]{}) + symbol + ")";
    }
}
