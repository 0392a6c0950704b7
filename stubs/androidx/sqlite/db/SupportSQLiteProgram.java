// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.sqlite.db;

import java.io.Closeable;

/** Stand-in for androidx.sqlite (AAR only): the bind calls of a compiled SQL program. */
public interface SupportSQLiteProgram extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void clearBindings();
}
