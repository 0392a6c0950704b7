/*
 * Defines a Binder interface for a remote key-value preference store addressed by group and key.
 * It offers typed getters and setters, group-wide writes and clearing, change listeners and a
 * CursorWindow view of a group. Stub is the service side: asInterface gives callers either the
 * in-process object or a Proxy2, and onTransact unpacks each numbered call and dispatches it to
 * the abstract methods. Proxy2 is the client side: each method writes an interface token and its
 * arguments into a request Parcel, calls transact with a fixed code, then reads any exception and
 * result from the reply. The write order in each Proxy2 method must match the read order in the
 * matching onTransact case.
 */
package app.prefs.ipc;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.config.BytesHelper;

import java.util.List;
import java.util.Map;

/**
 * Each method declares RemoteException because a Proxy2 forwards the call across Binder. A Stub
 * subclass in the same process is called directly, and that subclass supplies the real behaviour.
 */
public interface IDataStore extends IInterface {

    /**
     * The default is sent across with group and key, so the implementation on the service side
     * decides what comes back when the key is absent.
     */
    float getFloat(String group, String key, float defValue) throws RemoteException;

    /**
     * No default is passed. The caller gets a list rebuilt from the reply by
     * createStringArrayList, which yields null when the service wrote a null list.
     */
    List<String> getStringList(String group, String key) throws RemoteException;

    int getInt(String group, String key, int defValue) throws RemoteException;

    long getLong(String group, String key, long defValue) throws RemoteException;

    String getString(String group, String key, String defValue) throws RemoteException;

    boolean getBoolean(String group, String key, boolean defValue) throws RemoteException;

    /**
     * Crosses Binder as an int, where any nonzero value means true.
     */
    boolean contains(String group, String key) throws RemoteException;

    /**
     * Proxy2 writes the raw Map with writeMap, and onTransact reads it back as a HashMap. Keys and
     * values must therefore be types that Parcel can write, or the call fails on the sending side.
     */
    void storeMap(String group, Map map) throws RemoteException;

    void putStringList(String group, String key, List<String> list) throws RemoteException;

    void putInt(String group, String key, int value) throws RemoteException;

    void putLong(String group, String key, long value) throws RemoteException;

    void putString(String group, String key, String value) throws RemoteException;

    void putFloat(String group, String key, float value) throws RemoteException;

    void putBoolean(String group, String key, boolean value) throws RemoteException;

    /**
     * Applies to a whole group, with no key. A null Bundle is sent as a 0 presence flag and
     * reaches the implementation as null.
     */
    void putBundle(String group, Bundle value) throws RemoteException;

    void remove(String group, String key) throws RemoteException;

    void clearGroup(String group) throws RemoteException;

    /**
     * The callback travels as a strong binder and is rebuilt on the service side through
     * PrefsCallback.Stub.asInterface. A null callback arrives as null.
     */
    void addListener(String group, String key, PrefsCallback callback) throws RemoteException;

    /**
     * Group-level variant of addListener: no key is sent, only the group and the callback binder.
     */
    void addGlobalListener(String group, PrefsCallback callback) throws RemoteException;

    void removeListener(String group, String key, PrefsCallback callback) throws RemoteException;

    void removeGlobalListener(String group, PrefsCallback callback) throws RemoteException;

    /**
     * The reply carries a presence flag before the window, so this returns null when the service
     * produced no window.
     */
    CursorWindow getCursor(String group) throws RemoteException;

    /**
     * Service-side base: a subclass implements the IDataStore methods, and the Binder driver
     * delivers incoming calls through onTransact. Transaction codes run from 1 (getCursor) to 22
     * (removeGlobalListener), and Proxy2 must use the same numbers.
     */
    abstract class Stub extends Binder implements IDataStore {

        /**
         * Client-side proxy that turns each interface call into one synchronous transact on the
         * wrapped remote binder. It keeps no state other than that binder.
         */
        public static final class Proxy2 implements IDataStore {
            /**
             * Receives the binder from Stub.asInterface when no local implementation was found.
             */
            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final void storeMap(String group, Map map) throws RemoteException {
                // The request parcel is obtain and the reply parcel is obtain2. Both come from the
                // Parcel pool and are recycled in finally, so they are returned even when transact
                // or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token written here is checked by enforceInterface on the service side
                    // against the string onTransact builds with BytesHelper.concat.
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeMap(map);
                    // Code 15 selects the storeMap case. Flag 0 makes the call synchronous, so it
                    // blocks until the service has written the reply.
                    remote.transact(15, obtain, obtain2, 0);
                    // Rethrows an exception that the service side recorded in the reply. It must
                    // be read before any result value, because the reply begins with that
                    // exception header.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putStringList(String group, String key, List<String> list) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    obtain.writeStringList(list);
                    // Code 13. The list is written with writeStringList, and case 13 reads it back
                    // in the same position with createStringArrayList.
                    remote.transact(13, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putInt(String group, String key, int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    obtain.writeInt(i);
                    // Code 9. The int follows group and key, the order in which case 9 reads its
                    // arguments.
                    this.remote.transact(9, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putLong(String group, String key, long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    obtain.writeLong(j);
                    // Code 10. The value is written as a long and read by case 10 with readLong,
                    // so all 64 bits survive.
                    remote.transact(10, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putFloat(String group, String key, float f) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    obtain.writeFloat(f);
                    // Code 11, the putFloat case.
                    this.remote.transact(11, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putString(String group, String key, String value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    // writeString accepts null, so a null value crosses Binder and reaches
                    // putString on the service side as null.
                    obtain.writeString(value);
                    // Code 8, the putString case.
                    this.remote.transact(8, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final float getFloat(String group, String key, float f) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    // The default travels with the request and is not applied locally.
                    obtain.writeFloat(f);
                    // Code 6, the getFloat case.
                    this.remote.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    // Read only after readException, because the float follows the exception
                    // header in the reply.
                    return obtain2.readFloat();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void addGlobalListener(String group, PrefsCallback prefsCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    // A null callback is written as a null binder, and the service side receives
                    // null from PrefsCallback.Stub.asInterface.
                    IBinder asBinder = prefsCallback != null ? prefsCallback.asBinder() : null;
                    obtain.writeStrongBinder(asBinder);
                    // Code 20, the addGlobalListener case.
                    remote.transact(20, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void addListener(String group, String key, PrefsCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    IBinder asBinder = callback != null ? callback.asBinder() : null;
                    obtain.writeStrongBinder(asBinder);
                    // Code 19. The key sits between the group and the binder here, unlike the
                    // global variant.
                    this.remote.transact(19, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean getBoolean(String group, String key, boolean defValue) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    byte[] encoded = new byte[]{
                            -108, -73, -100, -21, -109, -86, -106, -96, -117, -87,
                            -102, -85, -98, -79, -43, -74, -109, -92, -119, -96,
                            -97, -75, -119, -96, -99, -21, -78, -122, -119, -86,
                            -120, -74, -85, -73, -108, -90, -98, -74, -120, -106,
                            -109, -92, -119, -96, -97, -107, -119, -96, -99};
                    // The token for this call is made by BytesHelper.concat from the byte array
                    // above, and case 7 checks it with enforceInterface.
                    obtain.writeInterfaceToken(BytesHelper.concat(encoded, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    // Booleans cross Binder as ints. Case 7 treats any nonzero value as true, so
                    // true becomes 1 and false becomes 0.
                    obtain.writeInt(defValue ? 1 : 0);
                    // Code 7, the getBoolean case.
                    remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    // Case 7 writes 1 for true and 0 for false, so a nonzero value means true.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final long getLong(String group, String key, long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    obtain.writeLong(j);
                    // Code 5, the getLong case.
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readLong();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getString(String group, String key, String defValue) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    obtain.writeString(defValue);
                    // Code 2, the getString case.
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    // May be null if the service returned null or a null default was passed
                    // through.
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final List<String> getStringList(String group, String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    // Code 3. Only group and key are sent, because this getter has no default.
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    List<String> createStringArrayList = obtain2.createStringArrayList();
                    return createStringArrayList;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final int getInt(String group, String key, int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    obtain.writeInt(i);
                    // Code 4, the getInt case.
                    remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    // Returns either the stored int or the default sent above, as decided by the
                    // service.
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putBoolean(String group, String key, boolean value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    byte[] encoded = new byte[]{
                            69, -74, 77, -22, 66, -85, 71, -95, 90, -88,
                            75, -86, 79, -80, 4, -73, 66, -91, 88, -95,
                            78, -76, 88, -95, 76, -22, 99, -121, 88, -85,
                            89, -73, 122, -74, 69, -89, 79, -73, 89, -105,
                            66, -91, 88, -95, 78, -108, 88, -95, 76};
                    int i = 1;
                    // As in getBoolean, the token comes from BytesHelper.concat of the array above
                    // and is checked by enforceInterface in case 12.
                    obtain.writeInterfaceToken(BytesHelper.concat(encoded, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    // i starts at 1 and is cleared for false, so the int written below is 1 for
                    // true and 0 for false. Case 12 reads it as nonzero means true.
                    if (!value) {
                        i = 0;
                    }
                    obtain.writeInt(i);
                    // Code 12, the putBoolean case.
                    remote.transact(12, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void remove(String group, String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    // Code 14. Only group and key are sent, with no value.
                    remote.transact(14, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void clearGroup(String group) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    // Code 17. Only the group is sent.
                    remote.transact(17, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean contains(String group, String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    byte[] encoded = new byte[]{
                            101, -48, 109, -116, 98, -51, 103, -57, 122, -50,
                            107, -52, 111, -42, 36, -47, 98, -61, 120, -57,
                            110, -46, 120, -57, 108, -116, 67, -31, 120, -51,
                            121, -47, 90, -48, 101, -63, 111, -47, 121, -15,
                            98, -61, 120, -57, 110, -14, 120, -57, 108};
                    // The token comes from BytesHelper.concat of the array above, and case 18
                    // checks it with enforceInterface.
                    obtain.writeInterfaceToken(BytesHelper.concat(encoded, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    // Code 18, the contains case.
                    this.remote.transact(18, obtain, obtain2, 0);
                    obtain2.readException();
                    // Case 18 writes 1 or 0, so a nonzero value means the key is present.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final CursorWindow getCursor(String group) throws RemoteException {
                // Stays null unless the reply's presence flag is set.
                CursorWindow cursorWindow = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    // Code 1, the getCursor case.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    // Case 1 writes 1 before a window and 0 when there is none. The flag must be
                    // consumed before the window data.
                    if (obtain2.readInt() != 0) {
                        // Rebuilds the window from the reply at the current read position, just
                        // after the flag.
                        cursorWindow = CursorWindow.CREATOR.createFromParcel(obtain2);
                    }
                    return cursorWindow;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void removeListener(String group, String key, PrefsCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    obtain.writeString(key);
                    // A null callback becomes a null binder, as in addListener.
                    IBinder asBinder = callback != null ? callback.asBinder() : null;
                    obtain.writeStrongBinder(asBinder);
                    // Code 21. Group, key and binder are written in the order case 21 reads them.
                    this.remote.transact(21, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void removeGlobalListener(String group, PrefsCallback prefsCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    // A null callback becomes a null binder.
                    IBinder asBinder = prefsCallback != null ? prefsCallback.asBinder() : null;
                    obtain.writeStrongBinder(asBinder);
                    // Code 22, the removeGlobalListener case.
                    remote.transact(22, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putBundle(String group, Bundle value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BytesHelper.concat(new byte[]{}, new byte[]{}));
                    obtain.writeString(group);
                    // Presence flag: 1 is followed by the Bundle's contents, 0 means null. Case 16
                    // reads the flag first and creates a Bundle only when it is nonzero.
                    if (value != null) {
                        obtain.writeInt(1);
                        // Flag 0 marks the Bundle as an ordinary argument, not a return value.
                        value.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 16, the putBundle case.
                    remote.transact(16, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped binder, so passing this proxy back through Binder hands over
                // the original remote object.
                return this.remote;
            }

            /**
             * Set once by the constructor. Every transact in this class goes through it.
             */
            public IBinder remote;
        }

        /**
         * Gives a direct reference when the binder belongs to a Stub in this process and a Proxy2
         * otherwise. For example, a binder from another process has no local interface, so it is
         * wrapped. A null binder gives null.
         */
        public static IDataStore asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns the object registered by attachInterface in the Stub
            // constructor, but only when the descriptor matches and the binder is local.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(BytesHelper.concat(new byte[]{}, new byte[]{}));
            // The instanceof check guards the cast below. A local object of another interface type
            // is wrapped as a proxy instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDataStore)) {
                return new Proxy2(iBinder);
            }
            return (IDataStore) queryLocalInterface;
        }

        /**
         * Registers this object under the descriptor, so asInterface can hand callers in the same
         * process the object itself without any parceling.
         */
        public Stub() {
            attachInterface(this, BytesHelper.concat(new byte[]{}, new byte[]{}));
        }

        @Override
        public IBinder asBinder() {
            // A Stub is itself the Binder, so it is passed to other processes as is.
            return this;
        }

        /**
         * Dispatches an incoming call by code: checks the token, reads the arguments in the order
         * Proxy2 wrote them, calls the implementation, then writes the no-exception header
         * followed by any result. Returning true tells Binder the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
            // The descriptor is rebuilt on each call and used both for INTERFACE_TRANSACTION and
            // for every enforceInterface check below.
            String concat = BytesHelper.concat(new byte[]{}, new byte[]{});
            switch (code) {
                // The standard descriptor query: the reply is only the descriptor string, with no
                // exception header and no token check.
                case IBinder.INTERFACE_TRANSACTION:
                    parcel2.writeString(concat);
                    return true;
                default:
                    // Starts false and is set only by the boolean cases 7 and 12. Each transaction
                    // takes one case, so they cannot interfere.
                    boolean flag = false;
                    switch (code) {
                        case 1:
                            // enforceInterface throws SecurityException when the request's token
                            // differs from the descriptor, so no argument is read for a mismatched
                            // caller.
                            parcel.enforceInterface(concat);
                            CursorWindow cursor = getCursor(parcel.readString());
                            // The no-exception header goes before the presence flag and window,
                            // matching Proxy2.getCursor, which calls readException before readInt.
                            parcel2.writeNoException();
                            if (cursor != null) {
                                parcel2.writeInt(1);
                                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks
                                // the window as a return value.
                                cursor.writeToParcel(parcel2, 1);
                            } else {
                                parcel2.writeInt(0);
                            }
                            return true;
                        case 2:
                            parcel.enforceInterface(concat);
                            // Java evaluates arguments left to right, so the three readString
                            // calls take group, key and default in the order putString and
                            // getString wrote them.
                            String string = getString(parcel.readString(), parcel.readString(), parcel.readString());
                            parcel2.writeNoException();
                            parcel2.writeString(string);
                            return true;
                        case 3:
                            parcel.enforceInterface(concat);
                            // The reply holds a null list when the implementation returned null,
                            // and the proxy's createStringArrayList then yields null.
                            List<String> stringList = getStringList(parcel.readString(), parcel.readString());
                            parcel2.writeNoException();
                            parcel2.writeStringList(stringList);
                            return true;
                        case 4:
                            parcel.enforceInterface(concat);
                            // The last readInt is the default that Proxy2.getInt wrote after group
                            // and key.
                            int intValue = getInt(parcel.readString(), parcel.readString(), parcel.readInt());
                            parcel2.writeNoException();
                            parcel2.writeInt(intValue);
                            return true;
                        case 5:
                            parcel.enforceInterface(concat);
                            // The long default is read in the same position that Proxy2.getLong
                            // wrote it.
                            long longValue = getLong(parcel.readString(), parcel.readString(), parcel.readLong());
                            parcel2.writeNoException();
                            parcel2.writeLong(longValue);
                            return true;
                        case 6:
                            parcel.enforceInterface(concat);
                            // The float default is read after group and key.
                            float floatValue = getFloat(parcel.readString(), parcel.readString(), parcel.readFloat());
                            parcel2.writeNoException();
                            parcel2.writeFloat(floatValue);
                            return true;
                        case 7:
                            parcel.enforceInterface(concat);
                            // Group and key are read into locals before the flag, so the stream is
                            // consumed in write order.
                            String readString = parcel.readString();
                            String readString2 = parcel.readString();
                            // Any nonzero int means true, matching the 1 or 0 that
                            // Proxy2.getBoolean writes.
                            if (parcel.readInt() != 0) {
                                flag = true;
                            }
                            boolean result = getBoolean(readString, readString2, flag);
                            parcel2.writeNoException();
                            // The result is encoded back as 1 or 0 for Proxy2 to read as nonzero
                            // means true.
                            parcel2.writeInt(result ? 1 : 0);
                            return true;
                        case 8:
                            parcel.enforceInterface(concat);
                            // Group, key and value are read in write order. A null value written
                            // by the proxy arrives as null.
                            putString(parcel.readString(), parcel.readString(), parcel.readString());
                            parcel2.writeNoException();
                            return true;
                        case 9:
                            parcel.enforceInterface(concat);
                            // The int value follows group and key.
                            putInt(parcel.readString(), parcel.readString(), parcel.readInt());
                            parcel2.writeNoException();
                            return true;
                        case 10:
                            parcel.enforceInterface(concat);
                            // The long value follows group and key.
                            putLong(parcel.readString(), parcel.readString(), parcel.readLong());
                            parcel2.writeNoException();
                            return true;
                        case 11:
                            parcel.enforceInterface(concat);
                            // The float value follows group and key.
                            putFloat(parcel.readString(), parcel.readString(), parcel.readFloat());
                            parcel2.writeNoException();
                            return true;
                        case 12:
                            parcel.enforceInterface(concat);
                            String readString3 = parcel.readString();
                            String readString4 = parcel.readString();
                            // Decodes the 1 or 0 int written by Proxy2.putBoolean.
                            if (parcel.readInt() != 0) {
                                flag = true;
                            }
                            putBoolean(readString3, readString4, flag);
                            parcel2.writeNoException();
                            return true;
                        case 13:
                            parcel.enforceInterface(concat);
                            // createStringArrayList mirrors writeStringList on the proxy side and
                            // yields null for a null list.
                            putStringList(parcel.readString(), parcel.readString(), parcel.createStringArrayList());
                            parcel2.writeNoException();
                            return true;
                        case 14:
                            parcel.enforceInterface(concat);
                            // The implementation receives only group and key.
                            remove(parcel.readString(), parcel.readString());
                            parcel2.writeNoException();
                            return true;
                        case 15:
                            parcel.enforceInterface(concat);
                            // getClass() is the runtime subclass, so map values of custom
                            // parcelable types are resolved through the class loader that loaded
                            // the implementation.
                            storeMap(parcel.readString(), parcel.readHashMap(getClass().getClassLoader()));
                            parcel2.writeNoException();
                            return true;
                        case 16:
                            parcel.enforceInterface(concat);
                            Bundle bundle;
                            String readString5 = parcel.readString();
                            // Reads the presence flag written by Proxy2.putBundle. A Bundle is
                            // created from the remaining data only when the flag is nonzero,
                            // otherwise the implementation receives null.
                            if (parcel.readInt() != 0) {
                                bundle = Bundle.CREATOR.createFromParcel(parcel);
                            } else {
                                bundle = null;
                            }
                            putBundle(readString5, bundle);
                            parcel2.writeNoException();
                            return true;

                        case 17:
                            parcel.enforceInterface(concat);
                            // Only the group is read.
                            clearGroup(parcel.readString());
                            parcel2.writeNoException();
                            return true;

                        case 18:
                            parcel.enforceInterface(concat);
                            boolean contains = contains(parcel.readString(), parcel.readString());
                            parcel2.writeNoException();
                            // The boolean goes back as 1 or 0 after the no-exception header.
                            parcel2.writeInt(contains ? 1 : 0);
                            return true;
                        case 19:
                            parcel.enforceInterface(concat);
                            // A null binder from the proxy yields a null callback. Otherwise
                            // asInterface gives a local PrefsCallback or a proxy to the caller's
                            // callback object.
                            addListener(parcel.readString(), parcel.readString(), PrefsCallback.Stub.asInterface(parcel.readStrongBinder()));
                            parcel2.writeNoException();
                            return true;
                        case 20:
                            parcel.enforceInterface(concat);
                            // Group-level registration: there is no key between the group and the
                            // binder.
                            addGlobalListener(parcel.readString(), PrefsCallback.Stub.asInterface(parcel.readStrongBinder()));
                            parcel2.writeNoException();
                            return true;
                        case 21:
                            parcel.enforceInterface(concat);
                            // Group, key and binder are read in the order Proxy2.removeListener
                            // writes them.
                            removeListener(parcel.readString(), parcel.readString(), PrefsCallback.Stub.asInterface(parcel.readStrongBinder()));
                            parcel2.writeNoException();
                            return true;
                        case 22:
                            parcel.enforceInterface(concat);
                            // Mirrors case 20 with code 22, for removing a group-level callback.
                            removeGlobalListener(parcel.readString(), PrefsCallback.Stub.asInterface(parcel.readStrongBinder()));
                            parcel2.writeNoException();
                            return true;
                        default:
                            // Codes outside 1 to 22 go to Binder.onTransact, which handles the
                            // standard system codes and returns false for anything unknown.
                            return super.onTransact(code, parcel, parcel2, flags);
                    }
            }
        }
    }

}
