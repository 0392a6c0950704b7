package sp.is9.eu.eu.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

import app.config.BytesHelper;

import app.events.SdkHelper;
import app.util.common.helpers.StringDecoder;
import app.util2.FileUtils;

public class SqliteTableHelper {
    public static final String TABLE_NAME = BytesHelper.concat(new byte[]{}, new byte[]{});

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public static final String COLUMN_FLAGS = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_KEY = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_VALUE = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_PATH = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_NAME = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_TITLE = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_SIZE = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_LABEL = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_STATE = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_HASH = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_URL = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_DATA = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_TIME = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String COLUMN_EXTRA = BytesHelper.concat(new byte[]{}, new byte[]{});

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public static void executeIfOpen(SQLiteDatabase db) {
        if (db == null || !db.isOpen()) {
            return;
        }
        db.execSQL(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies all rows of the legacy database's table into the given database,
     * then deletes the legacy database files.
     */
    public static void migrateLegacyDatabase(Context context, SQLiteDatabase db) {
        if (context == null || db == null || !db.isOpen()) {
            return;
        }
        String legacyName = StringDecoder.decodeToString(new byte[]{});
        if (TextUtils.equals(BytesHelper.concat(new byte[]{}, new byte[]{}), legacyName)) {
            return;
        }
        String legacyPath = null;
        try {
            File dbFile = context.getDatabasePath(legacyName);
            if (dbFile != null && dbFile.exists()) {
                legacyPath = dbFile.getAbsolutePath();
            }
        } catch (Exception e) {
            legacyPath = null;
        }
        if (TextUtils.isEmpty(legacyPath)) {
            return;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase legacyDb = SQLiteDatabase.openDatabase(legacyPath, null, 0x00000001, null);
            cursor = legacyDb.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues cv = new ContentValues();
                    cv.put(COLUMN_KEY, cursor.getString(cursor.getColumnIndex(COLUMN_KEY)));
                    cv.put(COLUMN_VALUE, cursor.getString(cursor.getColumnIndex(COLUMN_VALUE)));
                    cv.put(COLUMN_FLAGS, cursor.getInt(cursor.getColumnIndex(COLUMN_FLAGS)));
                    cv.put(COLUMN_PATH, cursor.getString(cursor.getColumnIndex(COLUMN_PATH)));
                    cv.put(COLUMN_NAME, cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                    cv.put(COLUMN_TITLE, cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
                    cv.put(COLUMN_HASH, cursor.getString(cursor.getColumnIndex(COLUMN_HASH)));
                    cv.put(COLUMN_SIZE, cursor.getInt(cursor.getColumnIndex(COLUMN_SIZE)));
                    cv.put(COLUMN_STATE, cursor.getInt(cursor.getColumnIndex(COLUMN_STATE)));
                    cv.put(COLUMN_LABEL, cursor.getString(cursor.getColumnIndex(COLUMN_LABEL)));
                    cv.put(COLUMN_DATA, cursor.getString(cursor.getColumnIndex(COLUMN_DATA)));
                    cv.put(COLUMN_TIME, cursor.getLong(cursor.getColumnIndex(COLUMN_TIME)));
                    cv.put(COLUMN_EXTRA, cursor.getString(cursor.getColumnIndex(COLUMN_EXTRA)));
                    cv.put(COLUMN_URL, cursor.getString(cursor.getColumnIndex(COLUMN_URL)));
                    db.insertWithOnConflict(TABLE_NAME, null, cv, 0x00000005);
                } while (cursor.moveToNext());
            }
            if (legacyDb != null && legacyDb.isOpen()) {
                legacyDb.close();
            }
            for (String fileName : context.databaseList()) {
                if (fileName.startsWith(legacyName)) {
                    FileUtils.deleteEntry(context.getDatabasePath(fileName));
                }
            }
        } catch (Exception e) {
        } finally {
            SdkHelper.closeQuietly(cursor);
        }
    }

    public static void execute(SQLiteDatabase db) {
        db.execSQL(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }
}
