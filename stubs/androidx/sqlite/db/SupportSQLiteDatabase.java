// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.sqlite.db;

import android.database.Cursor;

import java.io.Closeable;

/** Stand-in for androidx.sqlite (AAR only): the database calls Room makes. */
public interface SupportSQLiteDatabase extends Closeable {
    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    boolean inTransaction();

    Cursor query(String sql);

    Cursor query(String sql, Object[] bindArgs);

    Cursor query(SupportSQLiteQuery query);

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    boolean isOpen();

    int getVersion();

    String getPath();
}
