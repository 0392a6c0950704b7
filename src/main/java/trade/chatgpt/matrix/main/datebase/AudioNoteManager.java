/*
 * Wraps AudioNoteDao calls in RxJava chains for saving, updating, looking up, searching and
 * deleting audio notes. Writes subscribe on the io scheduler without observing the result; reads
 * take only the first emission, switch to the main thread and hand the result to a ValueConsumer.
 * Queries for the current user take the id from the session of PrivacyApi's dialog controller.
 * Exceptions thrown while a chain is built are printed and swallowed, and some methods still call
 * back so the caller isn't left waiting; dealWithFailMessage turns a status string into a numeric
 * code for chatUiDelegate.
 */
package trade.chatgpt.matrix.main.datebase;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.config.BytesHelper;
import app.login.core.PrivacyApi;
import app.login.device.StyleIds;
import models.Marker;
import models.ValueConsumer;
import models.StringIntStringListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import trade.chatgpt.matrix.main.bean.AudioNoteMin;

public class AudioNoteManager {
    public Marker networkManager;
    public StringIntStringListener chatUiDelegate;
    public AudioNoteDao audioNoteDao;
    public List<AudioNote> audioNoteList;
    public Context mContext;
    /**
     * Leaves chatUiDelegate null until setChatUiDelegate is called; dealWithFailMessage checks for
     * null, so nothing is reported meanwhile.
     */
    public AudioNoteManager(Context context) {
        mContext = context;
        audioNoteList = new ArrayList<>();
        // Building the dao through AppDatabase.getInstance means every manager shares one
        // database.
        audioNoteDao = AppDatabase.getInstance(context).audioNoteDao();

    }

    public void setNetworkManager(Marker networkManager) {
        this.networkManager = networkManager;
    }

    public AudioNoteManager(Context context, StringIntStringListener chatUiDelegate) {
        this.chatUiDelegate = chatUiDelegate;
        mContext = context;
        audioNoteList = new ArrayList<>();
        audioNoteDao = AppDatabase.getInstance(context).audioNoteDao();

    }

    public void setChatUiDelegate(StringIntStringListener chatUiDelegate) {
        this.chatUiDelegate = chatUiDelegate;
    }

    @SuppressLint("CheckResult")
    public void insertNote(AudioNote note) {
        try {
            // Fire-and-forget: the try only catches exceptions raised while the chain is built and
            // subscribed, not failures of the write on the io thread.
            audioNoteDao.insert(note).subscribeOn(Schedulers.io())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void insertNoteReturnId(AudioNote audioNote, int home, ValueConsumer<AudioNote> callBack) {
        try {
            audioNoteDao.insertReturnId(audioNote)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<Long[]>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Long[] longs) {
                            if (longs != null && longs.length > 0) {
                                //获取到插入的自增值
                                long value = longs[0];
                                //修改数据类中的获取到的自增值
                                try {
                                    // toIntExact throws ArithmeticException past int range, e.g.
                                    // 2147483648; the catch then calls back with the note's id
                                    // unchanged.
                                    audioNote.id = Math.toIntExact(value);
                                    if (callBack != null) {
                                        callBack.accept(audioNote);
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                    if (callBack != null) {
                                        callBack.accept(audioNote);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callBack != null) {
                                callBack.accept(audioNote);
                            }
                        }
                    });
        }catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.accept(audioNote);
            }
        }
    }
    @SuppressLint("CheckResult")
    public void updateAudioNote(AudioNote note) {
        try {
            // Uses the same dao insert as insertNote, so whether an existing row is replaced
            // depends on that dao method's conflict handling.
            audioNoteDao.insert(note).subscribeOn(Schedulers.io())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void updateTitleById(String title, String id) {
        try {
            // The dao takes id before title, the reverse of this method's parameters.
            audioNoteDao.updateTitleById(id, title).subscribeOn(Schedulers.io())
                    .subscribe();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }



    @SuppressLint("CheckResult")
    public void getNoteById(int id, ValueConsumer<AudioNote> callback) {
        try {
            // take(1) ends the stream after the first result, so the callback fires at most once
            // even if the source emits again; it runs on the main thread and isn't null-checked.
            audioNoteDao.queryNoteById(id)
                    .take(1L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(audioNotes -> {
                        callback.accept(audioNotes);
                    });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void getCurrentUserNoteList(ValueConsumer<List<AudioNoteMin>> callBack) {
        // Integer.MAX_VALUE as the limit leaves the list uncapped by this layer.
        getUserNoteList(PrivacyApi.getDialogController().getSessionId(),Integer.MAX_VALUE, callBack);
    }

    public void getCurrentUserNoteList(int limit, ValueConsumer<List<AudioNoteMin>> callBack) {
        getUserNoteList(PrivacyApi.getDialogController().getSessionId(), limit, callBack);
    }
    @SuppressLint("CheckResult")
    public void getUserNoteList(String userId, int limit, ValueConsumer<List<AudioNoteMin>> callBack) {
        try {
            // Like getNoteById, only the first result is delivered, on the main thread; an empty
            // list is passed on as it is.
            audioNoteDao.getUserNoteList(userId, limit)
                    .take(1L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(audioNotes -> {
                        callBack.accept(audioNotes);
                    });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("CheckResult")
    public void getUserNoteList(String userId, ValueConsumer<List<AudioNoteMin>> callBack) {
        // Defaults the limit to 100 rows.
        getUserNoteList(userId, 100, callBack);
    }
    @SuppressLint("CheckResult")
    public void getAllNote(ValueConsumer<List<AudioNoteMin>> callBack) {
        try {
            audioNoteDao.getAllNoteMin()
                    .take(1L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(audioNotes -> {
                        // A null or empty result skips the callback, so callers get nothing back
                        // when there are no notes.
                        if (audioNotes != null) {
                            if (audioNotes.size() > 0) {
                                callBack.accept(audioNotes);
                            }
                        }
                    });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("CheckResult")
    public void searchNoteList(String prompt, ValueConsumer<List<AudioNoteMin>> callBack) {
        try {
            // The search is restricted to the current session's user id.
            audioNoteDao.searchNoteList(PrivacyApi.getDialogController().getSessionId(),prompt)
                    .take(1L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(audioNotes -> {
                        if (audioNotes != null) {
                            if (audioNotes.size() > 0) {
                                callBack.accept(audioNotes);
                            }
                        }
                    });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void clearAudioNote() {
        try {
            // Same fire-and-forget pattern as insertNote; completion and failure are not reported.
            audioNoteDao.deleteAllNote().subscribeOn(Schedulers.io())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void delNote(String ids) {
        try {
            this.audioNoteDao.delNoteWithId(ids).subscribeOn(Schedulers.io()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("CheckResult")
    public void delNote(AudioNote note) {
        try {
            // A note with id 0 is deleted through delNoteWithId("0"); any other id goes through
            // the dao's entity delete.
            if (note.id == 0) {
                //@note.id is 0
                this.audioNoteDao.delNoteWithId(String.valueOf(note.id)).subscribeOn(Schedulers.io()).subscribe();
            } else {
                this.audioNoteDao.delete(note).subscribeOn(Schedulers.io()).subscribe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("CheckResult")
    public void delNoteIds(List<String> delNoteIds) {
        try {
            // A null or empty list returns before the dao is called.
            if (delNoteIds == null || delNoteIds.size() == 0) {
                return;
            } else {
                this.audioNoteDao.deleteByIds(delNoteIds).subscribeOn(Schedulers.io()).subscribe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("CheckResult")
    public void hasNote(int id, String title, ValueConsumer<AudioNote> callback) {
        try {
            // The callback is only ever called with null: when the count is 0 or the query fails.
            // A positive count calls nothing, so callers can act only on absence.
            this.audioNoteDao.noteCountById(id, title)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        if (count > 0) {

                        } else if (callback != null) {
                            callback.accept(null);
                        }
                    },throwable -> {
                        if (callback != null) {
                            callback.accept(null);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The callback also gets null when building the chain throws, matching the failure
            // path.
            if (callback != null) {
                callback.accept(null);
            }
        }
    }

    /**
     * Maps a status to a code for chatUiDelegate, first match winning: two statuses give 0, the
     * next three give 2, 3 and 4, the next gives 1 with the string resource StyleIds.failMessage
     * replacing description, and any other status gives 1 with the description unchanged. Nothing
     * is sent while chatUiDelegate is null.
     */
    private void dealWithFailMessage(String status, String description, AudioNote audioNote) {
        if (BytesHelper.decode(new byte[]{}, new byte[]{}).equals(status) || BytesHelper.decode(new byte[]{}, new byte[]{}).equals(status)) {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(status, 0, description);
            }
        } else if (BytesHelper.decode(new byte[]{}, new byte[]{}).equals(status)) {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(status, 2, description);
            }
        } else if (BytesHelper.decode(new byte[]{}, new byte[]{}).equals(status)) {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(status, 3, description);
            }
        } else if (BytesHelper.decode(new byte[]{}, new byte[]{}).equals(status)) {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(status, 4, description);
            }
        } else if (BytesHelper.decode(new byte[]{}, new byte[]{}).equals(status)) {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(status, 1, mContext.getString(StyleIds.failMessage));
            }
        } else {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(status, 1, description);
            }
        }
    }
}
