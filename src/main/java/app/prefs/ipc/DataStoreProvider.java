/*
 * A ContentProvider whose only working entry point is call with the method "binder", which returns
 * the process-wide DataStore as a binder inside a Bundle. The query, insert, update, delete and
 * getType methods do nothing and return null or 0.
 */
package app.prefs.ipc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

// Hands out the IDataStore binder of the process that owns the preferences.
public class DataStoreProvider extends ContentProvider {
    public static final String METHOD_BINDER = "binder";

    public static final String KEY_BINDER = "binder";

    public static DataStore store;

    /**
     * Created lazily, once, under the class lock, and shared with PrefsHelper's in-process
     * fallback, so both paths use the same listener maps. The application context is taken when
     * there is one, so the store does not keep a shorter-lived context.
     */
    public static synchronized DataStore getStore(android.content.Context context) {
        if (store == null) {
            store = new DataStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return store;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other method name gives null, and then the caller gets no binder.
        if (METHOD_BINDER.equals(method)) {
            Bundle bundle = new Bundle();
            bundle.putBinder(KEY_BINDER, getStore(getContext()).asBinder());
            return bundle;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
