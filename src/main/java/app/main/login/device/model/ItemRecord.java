/*
 * Holds a mutable record of an int id, a nullable name and a nullable Integer count. Its equals
 * and hashCode compare by value and both tolerate a null name and count. A second constructor
 * fills in defaults from a bit mask and then delegates to the first.
 */
package app.main.login.device.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.config.BytesHelper;

public final class ItemRecord {
    public int id;
    public String name;
    public Integer count;

    public ItemRecord(int id, String name, Integer count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    /**
     * Bit 2 of mask replaces name with an empty string, and bit 4 replaces count with 0. The id is
     * always taken as passed, and marker is ignored. For example, new ItemRecord(5, "x", 9, 6,
     * null) gives id 5, name "" and count 0, while with mask 0 all three arguments are kept.
     */
    public ItemRecord(int id, String name, Integer count, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? Integer.valueOf(0) : count);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return BytesHelper.decode(new byte[]{}, new byte[]{}) + this.id
                + BytesHelper.decode(new byte[]{}, new byte[]{}) + this.name
                + BytesHelper.decode(new byte[]{}, new byte[]{}) + this.count + ")";
    }

    @Override
    public int hashCode() {
        // A null name or count contributes 0, so id 1 with both null hashes to (1*31+0)*31+0 =
        // 961.
        return (((this.id * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.count != null ? this.count.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemRecord)) {
            return false;
        }
        ItemRecord itemRecord = (ItemRecord) obj;
        // Counts are compared as Integer objects through areEqual, so a count of 0 and a null
        // count are not equal.
        if (this.id != itemRecord.id || !Intrinsics.areEqual(this.name, itemRecord.name) || !Intrinsics.areEqual(this.count, itemRecord.count)) {
            return false;
        }
        return true;
    }
}
