/*
 * Creates and upgrades the SQLite database at schema version 5. onCreate builds every table in one
 * transaction, then migrates legacy data after that transaction ends, and onUpgrade adds only what
 * older versions lack.
 */
package sp.is9.eu.eu.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.config.BytesHelper;

import app.accounts.AccountHelper;

public class DbHelper extends SQLiteOpenHelper {
	public Context context;

	public DbHelper(Context context) {
		super(context, BytesHelper.concat(new byte[] {},
			new byte[] {}), null, 5);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.beginTransaction();

		SqliteTableHelper.execute(db);
		DatabaseSchema.apply(db);
		ProviderClient.Schema.createTable(db);

		db.setTransactionSuccessful();
		db.endTransaction();

		SqliteTableHelper.migrateLegacyDatabase(context, db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Versions 1 and 2 lack ProviderClient's cache table.
		if (oldVersion < 3) {
			ProviderClient.Schema.createTable(db);
		}

		// Below version 4, the helper tables are rebuilt and the account is refreshed; a version 4
		// database reaches version 5 unchanged.
		if (oldVersion < 4) {
			SqliteTableHelper.executeIfOpen(db);
			SqliteTableHelper.execute(db);
			AccountHelper.refreshAccount(context.getApplicationContext(), null);
		}
	}
}
