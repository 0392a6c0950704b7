/*
 * Describes one goods entry as an immutable value that can be passed between Android components
 * through a Parcel. The constructor rejects null for every reference field except extra, and
 * equals and hashCode compare all twelve fields. writeToParcel and Creator.createFromParcel must
 * write and read the same fields in the same order for an instance to survive the round trip. The
 * optional extra is framed by an int marker so the reader knows whether to call GoodsExtra's
 * creator.
 */
package app.webbridge.data.equity;

import kotlin.jvm.internal.Intrinsics;
import app.config.BytesHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilaria.lazyprofit.bean.GoodsExtra;

import java.util.List;

import kotlinx.android.parcel.Parcelize;

@Parcelize
public final class GoodsItem implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild GoodsItem instances from a Parcel.
     */
    public static final Parcelable.Creator<GoodsItem> CREATOR = new Creator();
    public final int rank;
    public final String code;
    public final String name;
    public final String category;
    public final int quantity;
    public final String unit;
    public final String brand;
    public final String spec;
    public final int weight;
    public final List<String> tags;
    public final List<String> images;
    public final GoodsExtra extra;

    /**
     * The parameter order differs from the field order: rank is the ninth argument, after weight.
     * Each null check throws before any field is assigned; goodsExtra alone may be null.
     */
    public GoodsItem(String code, String name, String category, int quantity, String unit,
    String brand, String spec, int weight, int rank, List<String> tags, List<String> images, GoodsExtra goodsExtra) {
        Intrinsics.checkNotNullParameter(code, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(name, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(category, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(unit, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(brand, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(spec, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(tags, BytesHelper.concat(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(images, BytesHelper.concat(new byte[]{}, new byte[]{}));
        this.code = code;
        this.name = name;
        this.category = category;
        this.quantity = quantity;
        this.unit = unit;
        this.brand = brand;
        this.spec = spec;
        this.weight = weight;
        this.rank = rank;
        this.tags = tags;
        this.images = images;
        this.extra = goodsExtra;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof GoodsItem)) {
            return false;
        }
        GoodsItem goodsItem = (GoodsItem) obj;
        if (!Intrinsics.areEqual(this.code, goodsItem.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, goodsItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, goodsItem.category)) {
            return false;
        }
        if (this.quantity != goodsItem.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, goodsItem.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, goodsItem.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spec, goodsItem.spec)) {
            return false;
        }
        if (this.weight != goodsItem.weight) {
            return false;
        }
        if (this.rank != goodsItem.rank) {
            return false;
        }
        // List equality is element by element and in order, so the same tags in a different order
        // make two items unequal.
        if (!Intrinsics.areEqual(this.tags, goodsItem.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, goodsItem.images)) {
            return false;
        }
        // Intrinsics.areEqual treats two null extras as equal.
        if (!Intrinsics.areEqual(this.extra, goodsItem.extra)) {
            return false;
        }
        return true;
    }

    public final int getRank() {
        return this.rank;
    }

    @Override
    public int hashCode() {
        // Builds a 31-based polynomial over the fields in the order equals checks them. With only
        // code and name it would be 31 * code.hashCode() + name.hashCode(); each further field
        // multiplies the total by 31 before being added. Ints are added directly, and overflow
        // wraps.
        int hashCode = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * this.code.hashCode() + this.name.hashCode()) + this.category.hashCode()) + this.quantity) + this.unit.hashCode()) + this.brand.hashCode()) + this.spec.hashCode()) + this.weight) + this.rank;
        GoodsExtra goodsExtra = this.extra;
        // A null extra adds 0, consistent with equals treating two null extras as equal.
        return (31 * (31 * (31 * hashCode + this.tags.hashCode()) + this.images.hashCode())) + (goodsExtra == null ? 0 : goodsExtra.hashCode());
    }

    public final String getName() {
        return this.name;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getUnit() {
        return this.unit;
    }

    @Override
    public String toString() {
        // Joins each value after a label string and closes with a parenthesis. Lists and extra use
        // their own toString, and a null extra prints as null.
        return BytesHelper.concat(new byte[]{}, new byte[]{}) + this.code + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.name + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.category + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.quantity + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.unit + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.brand + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.spec + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.weight + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.rank + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.tags + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.images + BytesHelper.concat(new byte[]{}, new byte[]{}) + this.extra + ")";
    }

    public final GoodsExtra getExtra() {
        return this.extra;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws if parcel is null, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, BytesHelper.concat(new byte[]{}, new byte[]{}));
        // This write order is the contract with createFromParcel: adding, removing or reordering a
        // write without changing the reader to match shifts every later value.
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.category);
        parcel.writeInt(this.quantity);
        parcel.writeString(this.unit);
        parcel.writeString(this.brand);
        parcel.writeString(this.spec);
        parcel.writeInt(this.weight);
        parcel.writeInt(this.rank);
        parcel.writeStringList(this.tags);
        parcel.writeStringList(this.images);
        // A 0/1 marker tells whether the optional extra follows.
        GoodsExtra goodsExtra = this.extra;
        if (goodsExtra == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // extra writes its own fields right after the marker, so GoodsExtra's creator must
            // read from that point.
            goodsExtra.writeToParcel(parcel, flags);
        }
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    public static final class Creator implements Parcelable.Creator<GoodsItem> {
        @Override
        public final GoodsItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, BytesHelper.concat(new byte[]{}, new byte[]{}));
            String code = in.readString();
            String name = in.readString();
            String category = in.readString();
            int quantity = in.readInt();
            String unit = in.readString();
            String brand = in.readString();
            String spec = in.readString();
            int weight = in.readInt();
            int rank = in.readInt();
            List<String> tags = in.createStringArrayList();
            List<String> images = in.createStringArrayList();
            // A 0 marker means no extra was written. Any other value hands the rest of the parcel
            // to GoodsExtra.CREATOR.
            GoodsExtra goodsExtra = (in.readInt() == 0) ? null : GoodsExtra.CREATOR.createFromParcel(in);
            GoodsItem goodsItem = new GoodsItem(code, name, category, quantity, unit, brand, spec, weight, rank, tags, images, goodsExtra);
            return goodsItem;
        }

        @Override
        public final GoodsItem[] newArray(int i) {
            // Android uses this to size arrays of items; every slot starts as null.
            return new GoodsItem[i];
        }
    }
}
