/*
 * Maps each content URI to one of three tables by its first path segment and runs query, insert,
 * update and delete on the DbHelper's writable database. An unknown URI, a database that cannot be
 * opened or a SQLException gives null or 0 instead of an exception. Each successful write notifies
 * observers of the URI it was called with.
 */
package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import sp.is9.eu.eu.database.DbHelper;

/**
 * The account database (accounts, items, cache) behind content URIs of the app's own authority.
 * An insert answers with the row's URI: its second path segment is the new row id.
 */
public class DbProvider extends ContentProvider {
    // Whether an account is stored; null until someone looked (AccountHelper.hasAccount).
    public static Boolean sInitialized;

    public static final String PATH_ACCOUNTS = "accounts";
    public static final String PATH_ITEMS = "items";
    public static final String PATH_CACHE = "cache";

    public DbHelper dbHelper;

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".account.provider";
    }

    public static Uri getAccountsUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + PATH_ACCOUNTS);
    }

    public static Uri getItemsUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + PATH_ITEMS);
    }

    public static Uri getCacheUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + PATH_CACHE);
    }

    @Override
    public boolean onCreate() {
        // Only creates the helper; the database itself opens on the first operation through
        // database(), not at provider start.
        dbHelper = new DbHelper(getContext());
        return true;
    }

    // The table of a URI is its first path segment; null for a URI of another shape.
    public String tableOf(Uri uri) {
        // Later segments are ignored, so .../items/5 still addresses the whole items table and
        // only the selection narrows it.
        String table = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        if (PATH_ACCOUNTS.equals(table) || PATH_ITEMS.equals(table) || PATH_CACHE.equals(table)) {
            return table;
        }
        return null;
    }

    // The database, or null when it cannot be opened.
    public SQLiteDatabase database() {
        try {
            // Opening failures such as SQLiteException are RuntimeExceptions and turn into null
            // here.
            return dbHelper.getWritableDatabase();
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = tableOf(uri);
        // The database is opened only for a known table, so a bad URI never opens it.
        SQLiteDatabase db = table != null ? database() : null;
        if (db == null) {
            return null;
        }
        try {
            // No group-by or having; a SQLException from a bad selection or column gives null.
            return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (SQLException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = tableOf(uri);
        SQLiteDatabase db = table != null ? database() : null;
        if (db == null) {
            return null;
        }
        long id;
        try {
            id = db.insert(table, null, values);
        } catch (SQLException e) {
            return null;
        }
        // SQLiteDatabase.insert reports most failures as -1 rather than throwing, so both failure
        // paths return null and send no change notification.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = tableOf(uri);
        SQLiteDatabase db = table != null ? database() : null;
        if (db == null) {
            return 0;
        }
        try {
            int count = db.delete(table, selection, selectionArgs);
            // Notifies even when no row matched.
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        } catch (SQLException e) {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = tableOf(uri);
        SQLiteDatabase db = table != null ? database() : null;
        if (db == null) {
            return 0;
        }
        try {
            int count = db.update(table, values, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        } catch (SQLException e) {
            return 0;
        }
    }
}
