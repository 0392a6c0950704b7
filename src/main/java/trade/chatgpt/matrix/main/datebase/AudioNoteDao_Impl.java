/*
 * Implements the AudioNoteDao contract on top of a RoomDatabase. Each call returns a deferred
 * RxJava Completable, Single or Flowable, and its database work runs only when subscribed. Writes
 * go through one insertion adapter, one deletion adapter and four reusable prepared statements,
 * all built in the constructor. Each write opens a transaction, executes, marks success and ends
 * the transaction in a finally block, so a thrown error rolls the work back. Reads bind their
 * arguments into a pooled RoomSQLiteQuery at call time and map cursor rows into full AudioNote
 * objects or the lighter AudioNoteMin, closing the cursor after every pass. SQL and column names
 * both come from BytesHelper.concat, so every bind index and column lookup here must line up with
 * that text.
 */
package trade.chatgpt.matrix.main.datebase;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.config.BytesHelper;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import trade.chatgpt.matrix.main.bean.AudioNoteMin;

/**
 * One instance serves one RoomDatabase. Every adapter and shared statement it holds is tied to
 * that database, so the fields are created once in the constructor and reused by every call, never
 * rebuilt per operation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioNoteDao_Impl implements AudioNoteDao {
  // The database every method goes through, both for transactions on writes and for the cursor
  // queries behind reads.
  public final RoomDatabase __db;

  // Used by insert and insertReturnId. Its bind method fills thirty parameters in a fixed order,
  // and that order must match the placeholder order of its createQuery text.
  public final EntityInsertionAdapter<AudioNote> __insertionAdapterOfAudioNote;

  // Used only by delete. It binds a single parameter from each note, so only the id field decides
  // which row is matched.
  public final EntityDeletionOrUpdateAdapter<AudioNote> __deletionAdapterOfAudioNote;

  // Reused statement behind updateTitleById, which binds two parameters: the new title first, then
  // the id.
  public final SharedSQLiteStatement __preparedStmtOfUpdateTitleById;

  // Reused statement behind delNoteWithId, which binds one string parameter.
  public final SharedSQLiteStatement __preparedStmtOfDelNoteWithId;

  // Reused statement behind delNoteWithServiceId, which binds one integer parameter.
  public final SharedSQLiteStatement __preparedStmtOfDelNoteWithServiceId;

  // Reused statement behind deleteAllNote, which binds no parameters at all.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllNote;

  // Only wires up the adapters and shared statements; no SQL runs here. Each createQuery supplies
  // the text that is compiled when its statement is first acquired, and the compiled statement is
  // then cached for later acquires.
  public AudioNoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioNote = new EntityInsertionAdapter<AudioNote>(__db) {
      @Override
      public String createQuery() {
        return BytesHelper.concat(new byte[]{}, new byte[]{});
      }

      @Override
      public void bind(SupportSQLiteStatement pStmt, AudioNote value) {
        // Positions 1 to 30 follow the entity's field order. Nullable strings go through a null
        // check because bindString does not accept null, so a missing value is stored as SQL NULL
        // instead. Primitive fields such as audioTime and createTime are bound directly.
        pStmt.bindLong(1, value.id);
        if (value.serviceId == null) {
          pStmt.bindNull(2);
        } else {
          pStmt.bindString(2, value.serviceId);
        }
        if (value.userId == null) {
          pStmt.bindNull(3);
        } else {
          pStmt.bindString(3, value.userId);
        }
        if (value.antonymsUid == null) {
          pStmt.bindNull(4);
        } else {
          pStmt.bindString(4, value.antonymsUid);
        }
        if (value.title == null) {
          pStmt.bindNull(5);
        } else {
          pStmt.bindString(5, value.title);
        }
        if (value.imgUrl == null) {
          pStmt.bindNull(6);
        } else {
          pStmt.bindString(6, value.imgUrl);
        }
        if (value.audioUrl == null) {
          pStmt.bindNull(7);
        } else {
          pStmt.bindString(7, value.audioUrl);
        }
        if (value.audioPath == null) {
          pStmt.bindNull(8);
        } else {
          pStmt.bindString(8, value.audioPath);
        }
        // audioTime is a primitive, so it is always written as a number; an unset value is stored
        // as 0, never NULL.
        pStmt.bindLong(9, value.audioTime);
        if (value.language == null) {
          pStmt.bindNull(10);
        } else {
          pStmt.bindString(10, value.language);
        }
        if (value.audioTxt == null) {
          pStmt.bindNull(11);
        } else {
          pStmt.bindString(11, value.audioTxt);
        }
        if (value.txtJsonArr == null) {
          pStmt.bindNull(12);
        } else {
          pStmt.bindString(12, value.txtJsonArr);
        }
        pStmt.bindLong(13, value.createTime);
        if (value.txtTranslation == null) {
          pStmt.bindNull(14);
        } else {
          pStmt.bindString(14, value.txtTranslation);
        }
        if (value.txtTranslation1 == null) {
          pStmt.bindNull(15);
        } else {
          pStmt.bindString(15, value.txtTranslation1);
        }
        if (value.txtTranslation2 == null) {
          pStmt.bindNull(16);
        } else {
          pStmt.bindString(16, value.txtTranslation2);
        }
        // The primitive counters and codes at positions 17, 19, 20 and 21 are bound as longs. An
        // int value such as 3 is widened and stored as 3.
        pStmt.bindLong(17, value.type);
        if (value.content == null) {
          pStmt.bindNull(18);
        } else {
          pStmt.bindString(18, value.content);
        }
        pStmt.bindLong(19, value.isSend);
        pStmt.bindLong(20, value.status);
        pStmt.bindLong(21, value.status1);
        if (value.expand == null) {
          pStmt.bindNull(22);
        } else {
          pStmt.bindString(22, value.expand);
        }
        if (value.expand2 == null) {
          pStmt.bindNull(23);
        } else {
          pStmt.bindString(23, value.expand2);
        }
        if (value.expand3 == null) {
          pStmt.bindNull(24);
        } else {
          pStmt.bindString(24, value.expand3);
        }
        if (value.errorMsg == null) {
          pStmt.bindNull(25);
        } else {
          pStmt.bindString(25, value.errorMsg);
        }
        pStmt.bindLong(26, value.uiStatus);
        // SQLite has no boolean type, so isDefault is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        final int _tmp = value.isDefault ? 1 : 0;
        pStmt.bindLong(27, _tmp);
        if (value.modelType == null) {
          pStmt.bindNull(28);
        } else {
          pStmt.bindString(28, value.modelType);
        }
        // likeStatus and likeTime close the parameter list at positions 29 and 30. A new column
        // must be inserted at a matching position in both this bind method and the createQuery
        // text.
        pStmt.bindLong(29, value.likeStatus);
        pStmt.bindLong(30, value.likeTime);
      }
    };
    this.__deletionAdapterOfAudioNote = new EntityDeletionOrUpdateAdapter<AudioNote>(__db) {
      @Override
      public String createQuery() {
        return BytesHelper.concat(new byte[]{}, new byte[]{});
      }

      @Override
      public void bind(SupportSQLiteStatement pStmt, AudioNote value) {
        // Only the id fills the single placeholder, so passing a note whose other fields differ
        // from the stored row still matches by id. For example, a note with id 7 targets the row
        // whose id is 7.
        pStmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfUpdateTitleById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Of the two calls here, only the second one's result becomes the statement text.
        BytesHelper.concat(new byte[]{}, new byte[]{});
        return BytesHelper.concat(new byte[]{}, new byte[]{});
      }
    };
    this.__preparedStmtOfDelNoteWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        return BytesHelper.concat(new byte[]{}, new byte[]{});
      }
    };
    this.__preparedStmtOfDelNoteWithServiceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        return BytesHelper.concat(new byte[]{}, new byte[]{});
      }
    };
    this.__preparedStmtOfDeleteAllNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        return BytesHelper.concat(new byte[]{}, new byte[]{});
      }
    };
  }

  // Deletion keyed by a string id. The statement is acquired and bound inside call(), so each
  // subscription repeats the delete with the same captured id.
  @Override
  public Completable delNoteWithId(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the cached compiled statement when it is free, or a fresh one when
        // another caller holds it. That is why it must be paired with release in the finally block
        // below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelNoteWithId.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL rather than passed to bindString, which does not take
        // null.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The transaction is opened after binding and closed in finally. If executeUpdateDelete
        // throws, setTransactionSuccessful is skipped, endTransaction rolls back, and the
        // Completable reports the error.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and inside finally, so the shared statement returns
          // to the pool even when the delete fails. Skipping it would make every later acquire
          // compile a new statement.
          __preparedStmtOfDelNoteWithId.release(_stmt);
        }
        return null;
      }
    });
  }

  // Deletion keyed by an int, bound as a long into the single placeholder. Its flow otherwise
  // matches delNoteWithId, including the release in finally.
  @Override
  public Completable delNoteWithServiceId(final int id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelNoteWithServiceId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelNoteWithServiceId.release(_stmt);
        }
        return null;
      }
    });
  }

  // Deletes every note passed in within one transaction, so either all the row deletions stick or
  // none do. An empty array runs no deletes but still opens and commits a transaction.
  @Override
  public Completable delete(final AudioNote... chatRecord) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds each note's id in turn and executes the delete once per note,
          // reusing one acquired statement for the whole array.
          __deletionAdapterOfAudioNote.handleMultiple(chatRecord);
          __db.setTransactionSuccessful();
          // Returning from inside try still runs the finally block, so the transaction is ended
          // before the Completable completes.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs the shared statement with no bound values. Because nothing is bound, the SQL text alone
  // decides which rows go.
  @Override
  public Completable deleteAllNote() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNote.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllNote.release(_stmt);
        }
        return null;
      }
    });
  }

  // Deletes a variable number of rows by string id. The SQL is assembled on every subscription
  // because its placeholder count depends on the list size. A null list fails at ids.size() inside
  // call(), and the Completable reports that error.
  @Override
  public Completable deleteByIds(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement text is the first BytesHelper fragment, then one placeholder per id, then
        // the second fragment.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
        final int _inputSize = ids.size();
        // appendPlaceholders writes comma-separated question marks. For three ids it appends ?,?,?
        // and for an empty list it appends nothing, so the text between the two fragments is
        // empty.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        // The statement is compiled directly rather than taken from a shared pool, because each
        // distinct list size yields different text.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding walks the list in iteration order starting at index 1. For ["a", null, "c"],
        // index 1 gets a, index 2 gets NULL and index 3 gets c, matching the placeholder count
        // exactly.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Observable query returning every stored note as full AudioNote objects. The SQL is fixed when
  // this method is called, not when the Flowable is subscribed.
  @Override
  public Flowable<List<AudioNote>> getAllNote() {
    BytesHelper.concat(new byte[]{}, new byte[]{});
    final String _sql = BytesHelper.concat(new byte[]{}, new byte[]{});
    // acquire takes a pooled query object sized for zero bound arguments, since this query binds
    // nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable wraps the callable so the query runs on the database's query executor,
    // starting with one run when a subscriber attaches. The same _statement object is reused by
    // every run of the callable.
    return RxRoom.createFlowable(__db, false, new String[]{}, new Callable<List<AudioNote>>() {
      @Override
      public List<AudioNote> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each column index is looked up by name once per cursor, before the row loop, and
          // throws if the result set lacks that column. Each lookup must use the name matching the
          // field its index is later read into.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAntonymsUid = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioTxt = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtJsonArr = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtTranslation1 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtTranslation2 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExpand2 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExpand3 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfLikeTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          // The list is presized to the cursor's row count so adding rows never has to grow it. An
          // empty result yields an empty list, not null.
          final List<AudioNote> _result = new ArrayList<AudioNote>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits each row exactly once and
          // does nothing when there are no rows.
          while (_cursor.moveToNext()) {
            final AudioNote _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAudioPath;
            _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            final String _tmpAudioUrl;
            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            final long _tmpAudioTime;
            _tmpAudioTime = _cursor.getLong(_cursorIndexOfAudioTime);
            final String _tmpAudioTxt;
            _tmpAudioTxt = _cursor.getString(_cursorIndexOfAudioTxt);
            final String _tmpTxtJsonArr;
            _tmpTxtJsonArr = _cursor.getString(_cursorIndexOfTxtJsonArr);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            // Eight values go through the AudioNote constructor and the rest are assigned
            // afterwards. A change to that constructor's parameters must be mirrored in this call
            // and in the two single-note readers below.
            _item = new AudioNote(_tmpUserId,_tmpTitle,_tmpAudioPath,_tmpAudioUrl,_tmpAudioTime,_tmpAudioTxt,_tmpTxtJsonArr,_tmpCreateTime);
            // On a NULL column, getString returns null, while getInt and getLong read it as 0.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.serviceId = _cursor.getString(_cursorIndexOfServiceId);
            _item.antonymsUid = _cursor.getString(_cursorIndexOfAntonymsUid);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.language = _cursor.getString(_cursorIndexOfLanguage);
            _item.txtTranslation = _cursor.getString(_cursorIndexOfTxtTranslation);
            _item.txtTranslation1 = _cursor.getString(_cursorIndexOfTxtTranslation1);
            _item.txtTranslation2 = _cursor.getString(_cursorIndexOfTxtTranslation2);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.isSend = _cursor.getInt(_cursorIndexOfIsSend);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.status1 = _cursor.getInt(_cursorIndexOfStatus1);
            _item.expand = _cursor.getString(_cursorIndexOfExpand);
            _item.expand2 = _cursor.getString(_cursorIndexOfExpand2);
            _item.expand3 = _cursor.getString(_cursorIndexOfExpand3);
            _item.errorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            _item.uiStatus = _cursor.getInt(_cursorIndexOfUiStatus);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            // Reverses the 1/0 encoding used on insert. A stored 1 becomes true, 0 becomes false,
            // and any other nonzero value such as 2 also becomes true.
            _item.isDefault = _tmp != 0;
            _item.modelType = _cursor.getString(_cursorIndexOfModelType);
            _item.likeStatus = _cursor.getInt(_cursorIndexOfLikeStatus);
            _item.likeTime = _cursor.getLong(_cursorIndexOfLikeTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even if a column lookup or read
          // throws mid-loop.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable object is finalized, not after each
      // run. Every re-run of the Flowable therefore keeps using the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same observable pattern as getAllNote, but it reads only five columns into AudioNoteMin. It
  // suits list screens that do not need the full note.
  @Override
  public Flowable<List<AudioNoteMin>> getAllNoteMin() {
    BytesHelper.concat(new byte[]{}, new byte[]{});
    final String _sql = BytesHelper.concat(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{}, new Callable<List<AudioNoteMin>>() {
      @Override
      public List<AudioNoteMin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          // Produces one AudioNoteMin per row with id, title, audioTime, audioUrl and createTime
          // set. All other fields keep their defaults.
          final List<AudioNoteMin> _result = new ArrayList<AudioNoteMin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AudioNoteMin _item;
            _item = new AudioNoteMin();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.audioTime = _cursor.getLong(_cursorIndexOfAudioTime);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of lightweight notes filtered by two arguments. Both are bound immediately, so
  // the Flowable keeps querying with these values for as long as it lives.
  @Override
  public Flowable<List<AudioNoteMin>> getUserNoteList(final String key, final int type) {
    BytesHelper.concat(new byte[]{}, new byte[]{});
    final String _sql = BytesHelper.concat(new byte[]{}, new byte[]{});
    // Sized for two arguments: key goes to index 1 and type to index 2. Swapping them would
    // compare each value against the wrong part of the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, which in SQLite compares as neither equal nor unequal to
    // any value.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[]{}, new Callable<List<AudioNoteMin>>() {
      @Override
      public List<AudioNoteMin> call() throws Exception {
        // Unlike the writes, reads run without an explicit transaction; DBUtil.query runs the
        // bound statement and returns a plain cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          // Row mapping is identical to getAllNoteMin, so both places must change together if
          // AudioNoteMin gains a field.
          final List<AudioNoteMin> _result = new ArrayList<AudioNoteMin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AudioNoteMin _item;
            _item = new AudioNoteMin();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.audioTime = _cursor.getLong(_cursorIndexOfAudioTime);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts all given notes in one transaction, so a failure on any of them rolls back the ones
  // already written.
  @Override
  public Completable insert(final AudioNote... audioNote) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter acquires its statement, binds each note with the thirty-parameter bind
          // above, executes it once per note, then releases the statement.
          __insertionAdapterOfAudioNote.insert(audioNote);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Like insert, but emits the row ids SQLite reports for each note, boxed into a Long array in
  // the same order as the input. For two notes the array has two entries.
  @Override
  public Single<Long[]> insertReturnId(final AudioNote... audioNote) {
    return Single.fromCallable(new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids are captured before committing, but they reach the subscriber only after
          // endTransaction runs in finally.
          final Long[] _result = __insertionAdapterOfAudioNote.insertAndReturnIdsArrayBox(audioNote);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Reads a single integer from the first column of the first row, with id bound at index 1 and
  // userId at index 2. It fails rather than emitting null when no value exists.
  @Override
  public Single<Integer> noteCountById(final int id, final String userId) {
    BytesHelper.concat(new byte[]{}, new byte[]{});
    final String _sql = BytesHelper.concat(new byte[]{}, new byte[]{});
    // Arguments are bound here at call time, so a Single subscribed twice reruns the query with
    // the same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // Three cases lead to one value: no row gives null, a NULL in column 0 gives null, and
          // otherwise the int is read. A count of 0 is a real value and is emitted normally.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so a missing value becomes EmptyResultSetException. Its
            // message joins a BytesHelper prefix with the statement's own SQL and reaches the
            // subscriber as an error.
            throw new EmptyResultSetException(BytesHelper.concat(new byte[]{}, new byte[]{}) + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As with the Flowable readers, the pooled query returns to the pool only when the
        // callable is finalized.
        _statement.release();
      }
    });
  }

  // Observable lookup of one full note by an int bound at index 1. Only the first row of the
  // result is read.
  @Override
  public Flowable<AudioNote> queryNoteById(final int audioId) {
    BytesHelper.concat(new byte[]{}, new byte[]{});
    final String _sql = BytesHelper.concat(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, audioId);
    return RxRoom.createFlowable(__db, false, new String[]{}, new Callable<AudioNote>() {
      @Override
      public AudioNote call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAntonymsUid = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioTxt = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtJsonArr = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtTranslation1 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtTranslation2 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExpand2 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExpand3 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfLikeTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final AudioNote _result;
          // moveToFirst is false when nothing matched. The mapping inside repeats getAllNote's
          // field by field, including the 1/0 isDefault decoding.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAudioPath;
            _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            final String _tmpAudioUrl;
            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            final long _tmpAudioTime;
            _tmpAudioTime = _cursor.getLong(_cursorIndexOfAudioTime);
            final String _tmpAudioTxt;
            _tmpAudioTxt = _cursor.getString(_cursorIndexOfAudioTxt);
            final String _tmpTxtJsonArr;
            _tmpTxtJsonArr = _cursor.getString(_cursorIndexOfTxtJsonArr);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result = new AudioNote(_tmpUserId,_tmpTitle,_tmpAudioPath,_tmpAudioUrl,_tmpAudioTime,_tmpAudioTxt,_tmpTxtJsonArr,_tmpCreateTime);
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.serviceId = _cursor.getString(_cursorIndexOfServiceId);
            _result.antonymsUid = _cursor.getString(_cursorIndexOfAntonymsUid);
            _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _result.language = _cursor.getString(_cursorIndexOfLanguage);
            _result.txtTranslation = _cursor.getString(_cursorIndexOfTxtTranslation);
            _result.txtTranslation1 = _cursor.getString(_cursorIndexOfTxtTranslation1);
            _result.txtTranslation2 = _cursor.getString(_cursorIndexOfTxtTranslation2);
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.content = _cursor.getString(_cursorIndexOfContent);
            _result.isSend = _cursor.getInt(_cursorIndexOfIsSend);
            _result.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.status1 = _cursor.getInt(_cursorIndexOfStatus1);
            _result.expand = _cursor.getString(_cursorIndexOfExpand);
            _result.expand2 = _cursor.getString(_cursorIndexOfExpand2);
            _result.expand3 = _cursor.getString(_cursorIndexOfExpand3);
            _result.errorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            _result.uiStatus = _cursor.getInt(_cursorIndexOfUiStatus);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _result.isDefault = _tmp != 0;
            _result.modelType = _cursor.getString(_cursorIndexOfModelType);
            _result.likeStatus = _cursor.getInt(_cursorIndexOfLikeStatus);
            _result.likeTime = _cursor.getLong(_cursorIndexOfLikeTime);
          } else {
            // Returning null for no match means createFlowable emits nothing for that run rather
            // than an error. Subscribers wait instead of receiving an empty note.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same single-note lookup as queryNoteById. Here the int key is bound as a long into the only
  // placeholder, and the text from BytesHelper.concat decides which column it is compared against.
  @Override
  public Flowable<AudioNote> queryNoteByServiceId(final int key) {
    BytesHelper.concat(new byte[]{}, new byte[]{});
    final String _sql = BytesHelper.concat(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    return RxRoom.createFlowable(__db, false, new String[]{}, new Callable<AudioNote>() {
      @Override
      public AudioNote call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAntonymsUid = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioTxt = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtJsonArr = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtTranslation1 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTxtTranslation2 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExpand2 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfExpand3 = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfLikeTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final AudioNote _result;
          // Only the first row is mapped. If several rows match, which one comes first depends on
          // the SQL, and any others are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAudioPath;
            _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            final String _tmpAudioUrl;
            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            final long _tmpAudioTime;
            _tmpAudioTime = _cursor.getLong(_cursorIndexOfAudioTime);
            final String _tmpAudioTxt;
            _tmpAudioTxt = _cursor.getString(_cursorIndexOfAudioTxt);
            final String _tmpTxtJsonArr;
            _tmpTxtJsonArr = _cursor.getString(_cursorIndexOfTxtJsonArr);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result = new AudioNote(_tmpUserId,_tmpTitle,_tmpAudioPath,_tmpAudioUrl,_tmpAudioTime,_tmpAudioTxt,_tmpTxtJsonArr,_tmpCreateTime);
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.serviceId = _cursor.getString(_cursorIndexOfServiceId);
            _result.antonymsUid = _cursor.getString(_cursorIndexOfAntonymsUid);
            _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _result.language = _cursor.getString(_cursorIndexOfLanguage);
            _result.txtTranslation = _cursor.getString(_cursorIndexOfTxtTranslation);
            _result.txtTranslation1 = _cursor.getString(_cursorIndexOfTxtTranslation1);
            _result.txtTranslation2 = _cursor.getString(_cursorIndexOfTxtTranslation2);
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.content = _cursor.getString(_cursorIndexOfContent);
            _result.isSend = _cursor.getInt(_cursorIndexOfIsSend);
            _result.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.status1 = _cursor.getInt(_cursorIndexOfStatus1);
            _result.expand = _cursor.getString(_cursorIndexOfExpand);
            _result.expand2 = _cursor.getString(_cursorIndexOfExpand2);
            _result.expand3 = _cursor.getString(_cursorIndexOfExpand3);
            _result.errorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            _result.uiStatus = _cursor.getInt(_cursorIndexOfUiStatus);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _result.isDefault = _tmp != 0;
            _result.modelType = _cursor.getString(_cursorIndexOfModelType);
            _result.likeStatus = _cursor.getInt(_cursorIndexOfLikeStatus);
            _result.likeTime = _cursor.getLong(_cursorIndexOfLikeTime);
          } else {
            // No matching row produces null, which, as in queryNoteById, leads to no emission
            // rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Observable search returning lightweight notes. It takes three bound arguments, userId first,
  // followed by key twice.
  @Override
  public Flowable<List<AudioNoteMin>> searchNoteList(final String userId, final String key) {
    BytesHelper.concat(new byte[]{}, new byte[]{});
    final String _sql = BytesHelper.concat(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // userId fills index 1; null becomes SQL NULL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // key fills index 2 and again index 3 below, so the same search value is supplied to two
    // separate placeholders in the SQL text.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    // A second copy of key at index 3. Dropping it would leave that placeholder unbound, and it
    // would be treated as NULL.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return RxRoom.createFlowable(__db, false, new String[]{}, new Callable<List<AudioNoteMin>>() {
      @Override
      public List<AudioNoteMin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, BytesHelper.concat(new byte[]{}, new byte[]{}));
          // Mapping matches the other AudioNoteMin readers; an empty search result yields an empty
          // list.
          final List<AudioNoteMin> _result = new ArrayList<AudioNoteMin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AudioNoteMin _item;
            _item = new AudioNoteMin();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.audioTime = _cursor.getLong(_cursorIndexOfAudioTime);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Changes one note's title through the reused update statement inside a transaction. Both values
  // are captured here and bound only when the Completable is subscribed.
  @Override
  public Completable updateTitleById(final String id, final String newTitle) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitleById.acquire();
        // newTitle goes to index 1 and id to index 2, the reverse of the method's parameter order.
        // The indexes follow the placeholder order in the SQL text, not the Java signature.
        int _argIndex = 1;
        if (newTitle == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newTitle);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows changed, but that count is not passed on, so
          // a subscriber cannot tell whether any row matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // As in the deletes, releasing in finally returns the shared statement to its pool
          // whether or not the update succeeded.
          __preparedStmtOfUpdateTitleById.release(_stmt);
        }
        return null;
      }
    });
  }
}
