package app.webbridge.data.equity;

import a5puNttis.ssp9N.s25N26N.i69_2;
import app.config.BytesHelper;

public final class TimeBasedEquity {
    @i69.s5.i6oN.solritec.i6oN(value = "equityId")
    public final String equityId;
    @i69.s5.i6oN.solritec.i6oN(value = "equityName")
    public final String equityName;
    @i69.s5.i6oN.solritec.i6oN(value = "endTime")
    public final long endTime;
    @i69.s5.i6oN.solritec.i6oN(value = "equityIds")
    public final String equityIds;

    public TimeBasedEquity(String equityId, String equityName, long endTime, String equityIds) {
        i69_2.oNus5i9(equityId, BytesHelper.concat(new byte[]{}, new byte[]{}));
        i69_2.oNus5i9(equityName, BytesHelper.concat(new byte[]{}, new byte[]{}));
        i69_2.oNus5i9(equityIds, BytesHelper.concat(new byte[]{}, new byte[]{}));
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
        if (!i69_2.eu(this.equityId, timeBasedEquity.equityId)) {
            return false;
        }
        if (!i69_2.eu(this.equityName, timeBasedEquity.equityName)) {
            return false;
        }
        if (this.endTime != timeBasedEquity.endTime) {
            return false;
        }
        if (!i69_2.eu(this.equityIds, timeBasedEquity.equityIds)) {
            return false;
        }
        return true;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public int hashCode() {
        return ((31 * ((31 * this.equityId.hashCode()) + this.equityName.hashCode())) + Long.hashCode(this.endTime)) * 31 + this.equityIds.hashCode();
    }

    @Override
    public String toString() {
        return BytesHelper.concat(new byte[]{}, new byte[]{}) + this.equityId + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.equityName + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.endTime + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.equityIds + ")";
    }
}
