/*
 * Holds one time-limited equity grant that Gson reads under the keys in the annotations: an id, a
 * name, an end time and a separate equityIds string. It is immutable once built and compares by
 * all four fields.
 */
package app.webbridge.data.equity;

import kotlin.jvm.internal.Intrinsics;
import app.config.BytesHelper;

public final class TimeBasedEquity {
    @com.google.gson.annotations.SerializedName(value = "equityId")
    public final String equityId;
    @com.google.gson.annotations.SerializedName(value = "equityName")
    public final String equityName;
    @com.google.gson.annotations.SerializedName(value = "endTime")
    public final long endTime;
    @com.google.gson.annotations.SerializedName(value = "equityIds")
    public final String equityIds;

    /**
     * Rejects a null equityId, equityName or equityIds; endTime is a primitive and is not checked.
     * There is no no-argument constructor, so if Gson creates an instance it does so without
     * calling this constructor, and these checks guard only direct calls.
     */
    public TimeBasedEquity(String equityId, String equityName, long endTime, String equityIds) {
        Intrinsics.checkNotNullParameter(equityId, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(equityName, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(equityIds, BytesHelper.concat(new byte[]{}, new byte[]{}));
        this.equityId = equityId;
        this.equityName = equityName;
        this.endTime = endTime;
        this.equityIds = equityIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeBasedEquity)) {
            return false;
        }
        TimeBasedEquity timeBasedEquity = (TimeBasedEquity) obj;
        if (!Intrinsics.areEqual(this.equityId, timeBasedEquity.equityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equityName, timeBasedEquity.equityName)) {
            return false;
        }
        if (this.endTime != timeBasedEquity.endTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equityIds, timeBasedEquity.equityIds)) {
            return false;
        }
        return true;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public int hashCode() {
        // Example: with endTime 5, Long.hashCode returns 5, and the result is 31 * (31 * (31 *
        // idHash + nameHash) + 5) + idsHash. Each term is the string's own hashCode.
        return ((31 * ((31 * this.equityId.hashCode()) + this.equityName.hashCode())) + Long.hashCode(this.endTime)) * 31 + this.equityIds.hashCode();
    }

    @Override
    public String toString() {
        return BytesHelper.concat(new byte[]{}, new byte[]{}) + this.equityId + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.equityName + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.endTime + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.equityIds + ")";
    }
}
