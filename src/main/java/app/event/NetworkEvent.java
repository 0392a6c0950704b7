/*
 * Carries a download id, its status and its file path, and lets Android copy them across process
 * or component boundaries through a Parcel.
 */
package app.event;

import android.os.Parcel;
import android.os.Parcelable;

// A download's state change, as broadcast to the download listeners.
public class NetworkEvent implements Parcelable {
    public long downloadId;

    public int status;

    public String path;

    public NetworkEvent(long downloadId, int status, String path) {
        this.downloadId = downloadId;
        this.status = status;
        this.path = path;
    }

    /**
     * Reads the long, the int and the string in the same order writeToParcel writes them. If
     * either order changes without the other, the fields are misread.
     */
    protected NetworkEvent(Parcel in) {
        downloadId = in.readLong();
        status = in.readInt();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(downloadId);
        dest.writeInt(status);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // 0, because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this creator to rebuild events from a Parcel and to make typed arrays.
     */
    public static final Creator<NetworkEvent> CREATOR = new Creator<NetworkEvent>() {
        @Override
        public NetworkEvent createFromParcel(Parcel in) {
            return new NetworkEvent(in);
        }

        @Override
        public NetworkEvent[] newArray(int size) {
            return new NetworkEvent[size];
        }
    };
}
