/*
 * Holds one trade entry of code, name, numeric type and value, compared by all four fields, and
 * classifies its type as active or not. name is the only reference field that may be null.
 */
package app.webbridge.data.equity;

import kotlin.jvm.internal.Intrinsics;
import app.config.BytesHelper;

public final class TradeRecord {
    public final int type;
    public final String name;
    public final String code;
    public final String value;

    /**
     * code and value are checked, but name is not, so equals, hashCode and toString all accept a
     * null name.
     */
    public TradeRecord(String code, String name, int type, String value) {
        Intrinsics.checkNotNullParameter(code, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(value, BytesHelper.concat(new byte[]{}, new byte[]{}));
        this.code = code;
        this.name = name;
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TradeRecord)) {
            return false;
        }
        TradeRecord tradeRecord = (TradeRecord) obj;
        if (!Intrinsics.areEqual(this.code, tradeRecord.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, tradeRecord.name)) {
            return false;
        }
        if (this.type != tradeRecord.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, tradeRecord.value)) {
            return false;
        }
        return true;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // A null name adds 0 instead of throwing.
        int hashCode = (31 * this.code.hashCode()) + ((this.name == null) ? 0 : this.name.hashCode());
        return (31 * hashCode + this.type) * 31 + this.value.hashCode();
    }

    public final int getType() {
        return this.type;
    }

    // Types 2, 3 and 4 count as active.
    public final boolean isActiveType() {
        // The check uses exact values: type 3 returns true, while types 0, 1 and 5 return false.
        int i = this.type;
        return i == 2 || i == 3 || i == 4;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // A null name prints as null between the label strings.
        return BytesHelper.concat(new byte[]{}, new byte[]{}) + this.code + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.name + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.type + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.value + ")";
    }

    public final String getCode() {
        return this.code;
    }
}
