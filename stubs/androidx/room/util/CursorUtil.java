// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.room.util;

import android.database.Cursor;

/** Stand-in for Room's runtime (AAR only): column lookup that also accepts a back-quoted name. */
public class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = c.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        return c.getColumnIndexOrThrow(name);
    }
}
