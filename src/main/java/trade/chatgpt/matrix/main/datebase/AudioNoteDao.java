/*
 * Declares the audio-note table's Room queries as RxJava types. Completable and Single serve
 * one-shot writes and counts; Flowable serves reads that emit again whenever the table changes.
 * The list queries return the lighter AudioNoteMin columns.
 */
package trade.chatgpt.matrix.main.datebase;

import androidx.room.Dao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import trade.chatgpt.matrix.main.bean.AudioNoteMin;

/** The audio-note table's queries (implemented by AudioNoteDao_Impl). */
@Dao
public interface AudioNoteDao {
    Completable insert(AudioNote... notes);

    /**
     * Emits the new row ids, one per note, in argument order.
     */
    Single<Long[]> insertReturnId(AudioNote... notes);

    Completable delete(AudioNote... notes);

    Completable delNoteWithId(String id);

    Completable delNoteWithServiceId(int id);

    Completable deleteAllNote();

    Completable deleteByIds(List<String> ids);

    Completable updateTitleById(String id, String newTitle);

    Flowable<List<AudioNote>> getAllNote();

    Flowable<List<AudioNoteMin>> getAllNoteMin();

    Flowable<List<AudioNoteMin>> getUserNoteList(String userId, int limit);

    Flowable<List<AudioNoteMin>> searchNoteList(String userId, String key);

    /**
     * A Flowable for a single row emits nothing while no row matches the id.
     */
    Flowable<AudioNote> queryNoteById(int id);

    Flowable<AudioNote> queryNoteByServiceId(int id);

    Single<Integer> noteCountById(int id, String userId);
}
