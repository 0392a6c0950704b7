/*
 * Room database of NoteRecord, RoomRecord and AudioNote rows at schema version 3, shared as one
 * lazily built process-wide instance that exposes the AudioNoteDao.
 */
package trade.chatgpt.matrix.main.datebase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.config.BytesHelper;
import app.login.client.device.models.NoteRecord;
import models.RoomRecord;

@Database(entities = {NoteRecord.class, RoomRecord.class, AudioNote.class}, version = 3)
public abstract class AppDatabase extends RoomDatabase {

    public static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets the first check skip the lock once
        // built, and the second check stops two threads that both saw null from building twice.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                                    context.getApplicationContext(),
                                    AppDatabase.class, BytesHelper.decode(new byte[]{}, new byte[]{}))
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract AudioNoteDao audioNoteDao();
}
