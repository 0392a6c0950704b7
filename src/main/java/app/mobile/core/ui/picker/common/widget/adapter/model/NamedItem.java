/*
 * Holds a picker row's title and subtitle, which are fixed, and a granted flag, which can change.
 * equals, hashCode and toString all use these three fields.
 */
package app.mobile.core.ui.picker.common.widget.adapter.model;

import kotlin.jvm.internal.Intrinsics;

import app.config.BytesHelper;

public final class NamedItem {
    public final String title;
    public final String subtitle;
    /**
     * Because granted takes part in equals and hashCode, changing it on an item held in a
     * hash-based collection leaves the item under its old hash.
     */
    public boolean granted;

    public NamedItem(String title, String subtitle, boolean granted) {
        this.title = title;
        this.subtitle = subtitle;
        this.granted = granted;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedItem)) {
            return false;
        }
        NamedItem n = (NamedItem) other;
        // Intrinsics.areEqual compares without failing on null, so two items with null titles
        // count as equal here.
        if (!Intrinsics.areEqual(this.title, n.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, n.subtitle)) {
            return false;
        }
        return this.granted == n.granted;
    }

    @Override
    public int hashCode() {
        // Example: title "a" (97), subtitle "b" (98) and granted true give (97*31 + 98)*31 + 1 =
        // 96256.
        int result = this.title.hashCode() * 31;
        result = (result + this.subtitle.hashCode()) * 31;
        boolean grantedFlag = this.granted;
        int grantedValue = grantedFlag ? 1 : 0;
        if (grantedFlag) {
            grantedValue = 1;
        }
        return result + grantedValue;
    }

    @Override
    public String toString() {
        // Joins the title, subtitle and granted flag between fixed strings from BytesHelper and
        // closes with ')'.
        return BytesHelper.concat(new byte[]{}, new byte[]{}) + this.title + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.subtitle + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.granted + ')';
    }
}
