/*
 * A hand-written Binder interface with one call, onChanged(group, key), sent as transaction code
 * 1. Stub is the receiving side that unpacks the call and runs the implementation; Proxy is the
 * sending side that packs group and key and waits for the reply. asInterface chooses between them:
 * a binder from the same process yields the local object directly, any other yields a Proxy.
 */
package app.prefs.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Told when a watched preference changes (the listener side of IDataStore).
public interface PrefsCallback extends IInterface {

    void onChanged(String group, String key) throws RemoteException;

    abstract class Stub extends Binder implements PrefsCallback {
        public static final String DESCRIPTOR = "app.prefs.ipc.PrefsCallback";

        public Stub() {
            // attachInterface lets queryLocalInterface find this object under DESCRIPTOR, which is
            // how asInterface skips the proxy within one process.
            attachInterface(this, DESCRIPTOR);
        }

        public static PrefsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PrefsCallback) {
                return (PrefsCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 has to match the Proxy; the token check rejects a caller with another
            // descriptor, and the two strings are read in the order the proxy wrote them.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                onChanged(data.readString(), data.readString());
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            // Other codes, including the system's interface queries, go to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements PrefsCallback {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onChanged(String group, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(group);
                    data.writeString(key);
                    remote.transact(1, data, reply, 0);
                    // readException rethrows an exception that the remote side wrote into the
                    // reply.
                    reply.readException();
                } finally {
                    // Both parcels come from a pool and are returned even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
