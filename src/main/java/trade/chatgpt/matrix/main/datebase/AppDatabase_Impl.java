/*
 * Room database implementation that creates, validates, clears and opens the app's SQLite schema
 * and hands out a single lazily built AudioNoteDao. createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates, drops and validates three tables at schema version 3, and whose onOpen stores
 * the connection and starts the invalidation tracker before notifying registered callbacks.
 * createInvalidationTracker reports three table names so observers can be told when those tables
 * change. Every SQL statement, table name and column name is built at run time by
 * BytesHelper.concat from two byte arrays rather than written as a literal.
 */
package trade.chatgpt.matrix.main.datebase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.config.BytesHelper;

/**
 * Concrete RoomDatabase subclass; the inherited open helper, transaction methods, mCallbacks and
 * mDatabase are all driven through the overrides below.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO, written once under the lock in audioNoteDao(); volatile so the unlocked
     * fast-path read there sees a fully constructed instance, not a half-published reference.
     */
    public volatile AudioNoteDao _audioNoteDao;

    /**
     * Empties the tables on the writable connection in one transaction, then runs follow-up work
     * on that connection after the transaction has ended.
     */
    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread, because the work below blocks on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three statements run inside one transaction, so a failure part-way rolls back
            // all of them and leaves no table half-cleared.
            super.beginTransaction();
        _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
        _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
        _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
            // Without this call, endTransaction in the finally block rolls back instead of
            // committing.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not a statement threw, so the connection is never left inside an
            // open transaction.
            super.endTransaction();
            // The cursor from this query is closed at once; only the side effect of running the
            // query is wanted, not its rows.
            _db.query(BytesHelper.concat(new byte[] {}, new byte[] {})).close();
            // This last statement runs only when no outer transaction is active, since a caller
            // may already have opened one around clearAllTables.
            if (!_db.inTransaction()) {
                _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Builds the tracker that observers use to learn when tables change.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are created empty with capacity 0, so no shadow tables or views are mapped
        // onto base tables; change events come only from the three table names passed below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}));
    }

    /**
     * Builds the SupportSQLiteOpenHelper whose callback is a RoomOpenHelper, which decides on each
     * open whether to create, migrate or only validate the schema.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 given to the Delegate is the schema version; raising it without a matching
        // migration makes Room run its migration or fallback path on the next open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            // Called once for a brand-new database file; it executes five statements in order, so
            // any statement that depends on an earlier one must stay after it.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
                _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
                _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
                _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
                _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
            }

            // Executes three statements; Room calls this when it rebuilds the schema from scratch
            // instead of migrating.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
                _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
                _db.execSQL(BytesHelper.concat(new byte[] {}, new byte[] {}));
            }

            // Passes the new-database event to each callback registered on the builder, in
            // registration order; a null list means none were added.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // The order matters: mDatabase is set first and the invalidation tracker initialised
            // on this connection before any user callback runs, so callbacks that query or observe
            // see a ready database.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes FTS sync triggers before a migration runs, so migration steps do not fire or
            // conflict with them; onPostMigrate below does nothing afterwards.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the live schema after a migration: for each of three tables it builds the
            // expected TableInfo, reads the real one with TableInfo.read, and throws
            // IllegalStateException on the first mismatch, which stops the open.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Each TableInfo.Column takes a name, a declared type, a not-null flag and a
                // primary-key position; position 1 marks the first key column and 0 means not in
                // the key. This table expects 10 columns, only the first as key, and six of them
                // not null.
                final HashMap<String, TableInfo.Column> _columnsAudioNote = new HashMap<String, TableInfo.Column>(10);
                // Keys in this map must be distinct; a repeated column name would overwrite an
                // entry and leave fewer than 10, so the comparison with the real table would fail.
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 1));
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsAudioNote.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                // Both sets are empty, so the expected table has no foreign keys and no indices;
                // adding either to the real table without adding it here makes validation throw.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAudioNote = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAudioNote = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAudioNote = new TableInfo(BytesHelper.concat(new byte[] {}, new byte[] {}), _columnsAudioNote, _foreignKeysAudioNote, _indicesAudioNote);
                final TableInfo _existingAudioNote = TableInfo.read(_db, BytesHelper.concat(new byte[] {}, new byte[] {}));
                // TableInfo equality compares name, columns, foreign keys and indices; the message
                // joins a prefix, the expected info, a separator and the found info to show the
                // difference.
                if (!_infoAudioNote.equals(_existingAudioNote)) {
                    throw new IllegalStateException(BytesHelper.concat(new byte[] {}, new byte[] {}) + _infoAudioNote + BytesHelper.concat(new byte[] {}, new byte[] {}) + _existingAudioNote);
                }
                // Second table: three columns, the first being the sole key column, with the first
                // and third not null.
                final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(3);
                _columnsContact.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 1));
                _columnsContact.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsContact.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                // Again no foreign keys or indices are expected for this table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContact = new TableInfo(BytesHelper.concat(new byte[] {}, new byte[] {}), _columnsContact, _foreignKeysContact, _indicesContact);
                final TableInfo _existingContact = TableInfo.read(_db, BytesHelper.concat(new byte[] {}, new byte[] {}));
                if (!_infoContact.equals(_existingContact)) {
                    throw new IllegalStateException(BytesHelper.concat(new byte[] {}, new byte[] {}) + _infoContact + BytesHelper.concat(new byte[] {}, new byte[] {}) + _existingContact);
                }
                // Third and widest table: 30 columns, the first being the only key column, and
                // eleven of the 30 not null; the map's initial capacity matches that count.
                final HashMap<String, TableInfo.Column> _columnsSharedRecord = new HashMap<String, TableInfo.Column>(30);
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 1));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), false, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                _columnsSharedRecord.put(BytesHelper.concat(new byte[] {}, new byte[] {}), new TableInfo.Column(BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}), true, 0));
                // As with the other two tables, no foreign keys or indices are expected here.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSharedRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSharedRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSharedRecord = new TableInfo(BytesHelper.concat(new byte[] {}, new byte[] {}), _columnsSharedRecord, _foreignKeysSharedRecord, _indicesSharedRecord);
                final TableInfo _existingSharedRecord = TableInfo.read(_db, BytesHelper.concat(new byte[] {}, new byte[] {}));
                // This is the last check; if it passes, validateMigration returns normally and the
                // migration is accepted.
                if (!_infoSharedRecord.equals(_existingSharedRecord)) {
                    throw new IllegalStateException(BytesHelper.concat(new byte[] {}, new byte[] {}) + _infoSharedRecord + BytesHelper.concat(new byte[] {}, new byte[] {}) + _existingSharedRecord);
                }
            }
        }, BytesHelper.concat(new byte[] {}, new byte[] {}), BytesHelper.concat(new byte[] {}, new byte[] {}));
        // The helper configuration copies the context and database name from Room's configuration
        // and attaches the callback built above.
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name).callback(_openCallback);
        // The factory chosen in the DatabaseConfiguration builds the actual helper, so the SQLite
        // backend can be swapped without touching this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(builder.build());
        return _helper;
    }

    /**
     * Returns one shared AudioNoteDao per database instance, using double-checked locking so the
     * common path takes no lock.
     */
    @Override
    public AudioNoteDao audioNoteDao() {
        if (_audioNoteDao != null) {
            return _audioNoteDao;
        } else {
            // Locking on this database object means two threads that both miss the fast path
            // cannot each create a DAO.
            synchronized(this) {
                // The second null check is needed because another thread may have created the DAO
                // while this one waited for the lock.
                if(_audioNoteDao == null) {
                    _audioNoteDao = new AudioNoteDao_Impl(this);
                }
                return _audioNoteDao;
            }
        }
    }

}
