/*
 * Holds one JSON record, read and written by Gson under the @SerializedName keys, that pairs an
 * equity id and name with a times count and a timesEquityIds string. The three strings are final
 * and null-checked in the constructor, and times is the only field that can be reassigned. equals,
 * hashCode and toString all cover the four fields in declaration order.
 */
package app.webbridge.data.equity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.config.BytesHelper;

public final class EquityTimes {

    @SerializedName("equityId")
    public final String equityId;

    @SerializedName("equityName")
    public final String equityName;

    /**
     * times is public and not final, so callers can change it after construction; because equals
     * and hashCode read it, a changed count also changes the instance's hash, which matters while
     * it sits in a hash-based set or serves as a map key.
     */
    @SerializedName("times")
    public int times;

    @SerializedName("timesEquityIds")
    public final String timesEquityIds;

    public EquityTimes(String equityId, String equityName, int times, String timesEquityIds) {
        // A null for any of the three strings makes Kotlin's checkNotNullParameter throw a
        // NullPointerException; times is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(equityId, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(equityName, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(timesEquityIds, BytesHelper.concat(new byte[]{}, new byte[]{}));
        this.equityId = equityId;
        this.equityName = equityName;
        this.times = times;
        this.timesEquityIds = timesEquityIds;
    }

    public final int getTimes() {
        return this.times;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EquityTimes)) return false;
        EquityTimes o = (EquityTimes) other;
        if (!Intrinsics.areEqual(this.equityId, o.equityId)) return false;
        if (!Intrinsics.areEqual(this.equityName, o.equityName)) return false;
        if (this.times != o.times) return false;
        if (!Intrinsics.areEqual(this.timesEquityIds, o.timesEquityIds)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over the fields in order: with field hashes a, b, count t and
        // d the result is ((a*31+b)*31+t)*31+d, wrapping on int overflow. No null guard is needed
        // because the constructor rejects null strings.
        int result = equityId.hashCode();
        result = result * 31 + equityName.hashCode();
        result = result * 31 + times;
        result = result * 31 + timesEquityIds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Fixed text segments from BytesHelper.concat go before each field value, and a closing
        // parenthesis ends the string.
        return BytesHelper.concat(new byte[]{}, new byte[]{}) + equityId + BytesHelper.concat(new byte[]{}, new byte[]{}) + equityName + BytesHelper.concat(new byte[]{}, new byte[]{}) + times + BytesHelper.concat(new byte[]{}, new byte[]{}) + timesEquityIds + ")";
    }
}
