package sp.is9.eu.eu.database;

import android.database.sqlite.SQLiteDatabase;

import app.config.BytesHelper;

public class DatabaseSchema {
    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public static void apply(SQLiteDatabase db) {
        db.execSQL(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }
}
