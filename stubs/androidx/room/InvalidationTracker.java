// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Room's runtime (AAR only): tells observers that their tables may have changed.
 * It has no change triggers: after every finished write transaction each observer is told about
 * the tables it watches.
 */
public class InvalidationTracker {
    final RoomDatabase mDatabase;
    final Set<String> mTableNames;
    final CopyOnWriteArrayList<Observer> mObservers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
                               Map<String, Set<String>> viewTables, String... tableNames) {
        mDatabase = database;
        mTableNames = new HashSet<>(Arrays.asList(tableNames));
    }

    void internalInit(SupportSQLiteDatabase database) {
    }

    public void addObserver(Observer observer) {
        mObservers.addIfAbsent(observer);
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    public void refreshVersionsAsync() {
        for (Observer observer : mObservers) {
            if (!observer.mTables.isEmpty()) {
                observer.onInvalidated(observer.mTables);
            }
        }
    }

    public abstract static class Observer {
        final Set<String> mTables;

        protected Observer(String... tables) {
            mTables = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(tables)));
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
