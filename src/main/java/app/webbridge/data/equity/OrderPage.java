/*
 * Immutable page of GoodsItem entries plus two string markers, cursor and pageToken, that can be
 * passed through a Parcel. writeToParcel writes cursor, pageToken, the item count and then each
 * item, and OrderPageCreator reads them back in exactly that order, so the two must change
 * together. equals and hashCode compare all three fields by value.
 */
package app.webbridge.data.equity;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.BytesHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.parcel.Parcelize;

/**
 * 分页数据，可通过 Parcel 传递。
 */
@Parcelize
public final class OrderPage implements Parcelable {
	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<OrderPage> CREATOR = new OrderPageCreator();
	public   final String         cursor;
	public   final String         pageToken;
	public final List<GoodsItem> items;
	
	public OrderPage(String cursor, String pageToken, List<GoodsItem> items) {
		Intrinsics.checkNotNullParameter(cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(pageToken, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(items, BytesHelper.concat(new byte[]{}, new byte[]{}));
		this.cursor = cursor;
		this.pageToken = pageToken;
		this.items = items;
	}
	
	public final List<GoodsItem> getItems() {
		return items;
	}
	
	public int describeContents() {
		return 0;
	}
	
	public int hashCode() {
		// Combines the three hashes as (cursor*31 + pageToken)*31 + items; with hashes 1, 2 and 3
		// the result is 1026.
		int result = this.cursor.hashCode() * 31;
		result += this.pageToken.hashCode();
		result *= 31;
		return result + this.items.hashCode();
	}
	
	public String toString() {
		return BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.cursor + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.pageToken + BytesHelper.concat(new byte[]{},
				new byte[]{}) + this.items + ")";
	}
	
	public boolean equals(Object object) {
		if(this == object) {
			return true;
		}
		if(!(object instanceof OrderPage)) {
			return false;
		}
		OrderPage other = (OrderPage) object;
		if(!Intrinsics.areEqual(this.cursor, other.cursor)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.pageToken, other.pageToken)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.items, other.items)) {
			return false;
		}
		return true;
	}
	
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, BytesHelper.concat(new byte[]{}, new byte[]{}));
		parcel.writeString(this.cursor);
		parcel.writeString(this.pageToken);
		List<GoodsItem> list = this.items;
		// The count is written before the items so the reader knows how many GoodsItem records
		// follow.
		parcel.writeInt(list.size());
		for(GoodsItem next : list) {
			next.writeToParcel(parcel, i);
		}
	}
	
	public static final class OrderPageCreator implements Parcelable.Creator<OrderPage> {
		public final OrderPage createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, BytesHelper.concat(new byte[]{}, new byte[]{}));
			// A null string read here would fail the constructor's null checks and throw.
			String cursor = parcel.readString();
			String pageToken = parcel.readString();
			int readInt = parcel.readInt();
			ArrayList list = new ArrayList(readInt);
			int index = 0;
			// Reads exactly readInt items; a count of 0 yields an empty list.
			while(index != readInt) {
				list.add(GoodsItem.CREATOR.createFromParcel(parcel));
				index += 1;
			}
			return new OrderPage(cursor, pageToken, list);
		}
		
		public final OrderPage[] newArray(int i) {
			return new OrderPage[i];
		}
	}
}
