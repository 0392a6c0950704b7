package model;

import kotlin.jvm.internal.Intrinsics;

import app.config.BytesHelper;

public final class Item {
    public final int code;
    public final int level;
    public final String label;
    public String value;

    public Item(int code, int level, String label, String value) {
        this.code = code;
        this.level = level;
        this.label = label;
        this.value = value;
    }

    public final int getCode() { return code; }

    public final int getLevel() { return level; }

    public final String getLabel() { return label; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Item)) return false;
        Item item = (Item) other;
        if (code != item.code) return false;
        if (level != item.level) return false;
        if (!Intrinsics.areEqual(label, item.label)) return false;
        if (!Intrinsics.areEqual(value, item.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = code;
        hash = hash * 31 + level;
        hash = hash * 31 + label.hashCode();
        hash = hash * 31 + value.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return BytesHelper.decode(new byte[0], new byte[0]) + code + BytesHelper.decode(new byte[0], new byte[0]) + level + BytesHelper.decode(new byte[0], new byte[0]) + label + BytesHelper.decode(new byte[0], new byte[0]) + value + ")";
    }
}
