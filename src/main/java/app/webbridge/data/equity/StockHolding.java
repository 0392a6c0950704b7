/*
 * Holds one stock entry as a value object with eight fields. Six string fields are fixed and
 * checked for null at construction, while time and level can be changed through setters. Because
 * both take part in equals and hashCode, changing either one changes which instances compare equal
 * and the hash the object reports.
 */
package app.webbridge.data.equity;

import kotlin.jvm.internal.Intrinsics;
import app.config.BytesHelper;

public final class StockHolding {
    public final String symbol;
    public final String name;
    public final String market;
    public final String type;
    public long time;
    public final String label;
    public int level;
    public final String remark;

    /**
     * Each check throws before any field is set if its string argument is null. time and level are
     * primitives and accept any value.
     */
    public StockHolding(String symbol, String name, String market, String type, long time,
    String label, int level, String remark) {
        Intrinsics.checkNotNullParameter(symbol, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(name, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(market, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(type, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(label, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(remark, BytesHelper.concat(new byte[]{}, new byte[]{}));
        this.symbol = symbol;
        this.name = name;
        this.market = market;
        this.type = type;
        this.time = time;
        this.label = label;
        this.level = level;
        this.remark = remark;
    }

    /**
     * level feeds equals and hashCode, so after this call the object's hash differs from the one
     * any hash-based collection stored it under.
     */
    public final void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StockHolding)) {
            return false;
        }
        StockHolding stockHolding = (StockHolding) obj;
        if (!Intrinsics.areEqual(this.symbol, stockHolding.symbol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, stockHolding.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.market, stockHolding.market)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, stockHolding.type)) {
            return false;
        }
        // time is compared as a raw long, so any difference, however small, makes two entries
        // unequal.
        if (this.time != stockHolding.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, stockHolding.label)) {
            return false;
        }
        if (this.level != stockHolding.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, stockHolding.remark)) {
            return false;
        }
        return true;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getRemark() {
        return this.remark;
    }

    /**
     * Like setLevel, this changes the object's hash, because time is folded into hashCode.
     */
    public final void setTime(long j) {
        this.time = j;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds time into an int as (int)(time ^ (time >>> 32)): for time 5 it gives
        // 5, and for 2^32 it gives 1. level is then added as an int.
        return (31 * (31 * (31 * (31 * (31 * (31 * this.symbol.hashCode() + this.name.hashCode()) + this.market.hashCode()) + this.type.hashCode()) + Long.hashCode(this.time)) + this.label.hashCode()) + this.level) * 31 + this.remark.hashCode();
    }

    @Override
    public String toString() {
        // Joins each value after a label string and closes with a parenthesis; numbers print in
        // decimal.
        return BytesHelper.concat(new byte[]{}, new byte[]{}) + this.symbol + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.name + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.market + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.type + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.time + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.label + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.level + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.remark + ")";
    }

    public final String getType() {
        return this.type;
    }

    public final String getMarket() {
        return this.market;
    }
}
