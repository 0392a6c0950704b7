/*
 * Carries a view's state across a save and restore as a Parcelable. writeToParcel writes the
 * superclass state and then each field in a fixed sequence. The Parcel constructor reads them back
 * in exactly that sequence, and CREATOR lets the platform call that constructor when restoring.
 */
package app.webview.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {
    public float progress;
    public float alpha;
    public boolean pinned;
    public float scale;
    public int pageIndex;
    public int pageCount;
    public int mode;
    public int reserved;
    public int color;
    public boolean loading;
    public boolean error;
    public boolean expanded;
    
    /**
     * Used when saving: wraps the superclass state and leaves every field at its Java default
     * until the caller fills it in.
     */
    public SavedState(final Parcelable parcelable) {
        super(parcelable);
    }
    
    public SavedState(final Parcel parcel) {
        super(parcel);
        // Reads must keep the same order and types as writeToParcel; adding or reordering a field
        // on one side only shifts every later value.
        this.progress = parcel.readFloat();
        this.alpha = parcel.readFloat();
        this.pinned = (parcel.readByte() != 0);
        this.scale = parcel.readFloat();
        this.pageIndex = parcel.readInt();
        this.pageCount = parcel.readInt();
        this.mode = parcel.readInt();
        this.reserved = parcel.readInt();
        this.color = parcel.readInt();
        this.loading = (parcel.readByte() != 0);
        this.error = (parcel.readByte() != 0);
        this.expanded = (parcel.readByte() != 0);
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeFloat(this.progress);
        parcel.writeFloat(this.alpha);
        // Booleans go out as a single byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte((byte)(this.pinned ? 1 : 0));
        parcel.writeFloat(this.scale);
        parcel.writeInt(this.pageIndex);
        parcel.writeInt(this.pageCount);
        parcel.writeInt(this.mode);
        parcel.writeInt(this.reserved);
        parcel.writeInt(this.color);
        parcel.writeByte((byte)(this.loading ? 1 : 0));
        parcel.writeByte((byte)(this.error ? 1 : 0));
        parcel.writeByte((byte)(this.expanded ? 1 : 0));
    }
    
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(final Parcel parcel) {
            return new SavedState(parcel);
        }
        
        @Override
        public SavedState[] newArray(final int n) {
            return new SavedState[n];
        }
    };
}
