package app.login.client.device.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A contact-style record table of the note database (id, name, time). */
@Entity
public class NoteRecord {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public long time;
}
