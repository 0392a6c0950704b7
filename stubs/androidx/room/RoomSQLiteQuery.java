// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Stand-in for Room's runtime (AAR only): a query's SQL and its bound arguments, replayed on the real statement. */
public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private final String mQuery;
    private final int mArgCount;
    private final Object[] mBindings;

    private RoomSQLiteQuery(String query, int argCount) {
        mQuery = query;
        mArgCount = argCount;
        mBindings = new Object[argCount + 1];
    }

    /**
     * Each call builds a new query here, unlike Room, which hands out pooled instances by argument
     * count; release only clears the bindings and returns nothing to a pool.
     */
    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    @Override
    public String getSql() {
        return mQuery;
    }

    @Override
    public int getArgCount() {
        return mArgCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index <= mArgCount; index++) {
            Object value = mBindings[index];
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Long) {
                program.bindLong(index, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(index, (Double) value);
            } else if (value instanceof String) {
                program.bindString(index, (String) value);
            } else {
                program.bindBlob(index, (byte[]) value);
            }
        }
    }

    @Override
    public void bindNull(int index) {
        mBindings[index] = null;
    }

    @Override
    public void bindLong(int index, long value) {
        mBindings[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        mBindings[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        mBindings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        mBindings[index] = value;
    }

    @Override
    public void clearBindings() {
        java.util.Arrays.fill(mBindings, null);
    }

    @Override
    public void close() {
    }

    public void release() {
        clearBindings();
    }
}
