/*
 * Holds one entry's fifteen mutable public fields with value-based equality, hashing and a string
 * form. The mask constructor swaps chosen arguments for defaults and then delegates to the full
 * constructor. equals compares the same fields that hashCode combines, so equal entries always
 * give equal hashes.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.config.BytesHelper;

import java.util.List;

public final class ConfigEntry {
    /**
     * Must be non-null for hashCode, which calls name.hashCode() with no null check, although
     * equals accepts null here.
     */
    public String name;

    public final String getName() {
        return name;
    }

    /**
     * Must be non-null for hashCode for the same reason as name.
     */
    public String title;

    public final String getTitle() {
        return title;
    }

    /**
     * May be null: it defaults to null and hashCode treats null as 0.
     */
    public String subtitle;
    public boolean enabled;
    /**
     * Must be non-null for hashCode, which calls url.hashCode() directly.
     */
    public String url;
    public int count;
    public int priority;
    public int position;

    /**
     * Boxed so it can be null, which is its default, and it then counts as 0 in hashCode.
     */
    public Integer badge;

    public String description;
    public boolean visible;
    public int width;
    public int height;
    public int depth;

    /**
     * May be null and is its default; equality and hashing use the list's own equals and hashCode.
     */
    public List<Object> items;

    public ConfigEntry(String name, String title, String subtitle, boolean enabled, String url, int count, int priority, int position, Integer badge, String description, boolean visible, int width, int height, int depth, List<Object> items) {
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.url = url;
        this.count = count;
        this.priority = priority;
        this.position = position;
        this.badge = badge;
        this.description = description;
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.items = items;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public ConfigEntry(String str, String str2, String str3, boolean z, String str4, int i, int i2, int i3, Integer num, String str5, boolean z2, int i4, int i5, int i6, List list, int i7, DefaultConstructorMarker marker) {
        // For example, a mask of 32 | 256 = 288 gives count 2 and badge null and keeps every other
        // argument as passed. No bit is checked for name, title or url (bits 1, 2 and 16), so
        // those three always come from the arguments.
        this(str, str2, (i7 & 4) != 0 ? null : str3, (i7 & 8) != 0 ? false : z, str4, (i7 & 32) != 0 ? 2 : i, (i7 & 64) != 0 ? 0 : i2, (i7 & 128) != 0 ? 0 : i3, (i7 & 256) != 0 ? null : num, (i7 & 512) != 0 ? null : str5, (i7 & 1024) != 0 ? false : z2, (i7 & 2048) != 0 ? 0 : i4, (i7 & 4096) != 0 ? 0 : i5, (i7 & 8192) != 0 ? 0 : i6, (i7 & 16384) != 0 ? null : list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof ConfigEntry)) {
            return false;
        }
        ConfigEntry configEntry = (ConfigEntry) obj;
        // Primitive fields are compared with ==, and reference fields with Intrinsics.areEqual, so
        // two nulls count as equal.
        return Intrinsics.areEqual(this.name, configEntry.name) && Intrinsics.areEqual(this.title, configEntry.title) && Intrinsics.areEqual(this.subtitle, configEntry.subtitle) && this.enabled == configEntry.enabled && Intrinsics.areEqual(this.url, configEntry.url) && this.count == configEntry.count && this.priority == configEntry.priority && this.position == configEntry.position && Intrinsics.areEqual(this.badge, configEntry.badge) && Intrinsics.areEqual(this.description, configEntry.description) && this.visible == configEntry.visible && this.width == configEntry.width && this.height == configEntry.height && this.depth == configEntry.depth && Intrinsics.areEqual(this.items, configEntry.items);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order: each step adds the field's hash and then
        // multiplies by 31. Null references add 0, and booleans add 1 or 0.
        int hashCode = ((this.name.hashCode() * 31) + this.title.hashCode()) * 31;
        String str = this.subtitle;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        int enabledHash = this.enabled ? 1 : 0;
        int hashCode3 = ((((((((((hashCode2 + enabledHash) * 31) + this.url.hashCode()) * 31) + this.count) * 31) + this.priority) * 31) + this.position) * 31);
        Integer num = this.badge;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.description;
        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int visibleHash = this.visible ? 1 : 0;
        int i3 = (((((((hashCode5 + visibleHash) * 31) + this.width) * 31) + this.height) * 31) + this.depth) * 31;
        List<Object> list = this.items;
        // The last field is added with no trailing multiply by 31.
        return i3 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each field's value follows a label string from BytesHelper.concat, and the text ends
        // with a closing parenthesis.
        return BytesHelper.concat(new byte[]{}, new byte[]{}) + this.name + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.title + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.subtitle + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.enabled + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.url + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.count + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.priority + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.position + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.badge + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.description + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.visible + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.width + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.height + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.depth + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.items + ")";
    }
}
