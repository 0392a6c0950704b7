// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in for Room's runtime (AAR only): inserts entities with the generated bind. */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    public final void insert(T[] entities) {
        SupportSQLiteStatement stmt = acquire();
        try {
            for (T entity : entities) {
                bind(stmt, entity);
                stmt.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }

    public final Long[] insertAndReturnIdsArrayBox(T[] entities) {
        SupportSQLiteStatement stmt = acquire();
        try {
            Long[] ids = new Long[entities.length];
            for (int i = 0; i < entities.length; i++) {
                bind(stmt, entities[i]);
                ids[i] = stmt.executeInsert();
            }
            return ids;
        } finally {
            release(stmt);
        }
    }
}
