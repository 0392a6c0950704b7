package sp.is9.eu.eu.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.n.account.core.data.DbProvider;

import app.config.BytesHelper;

import app.events.SdkHelper;

/**
 * Database cache
 */
public class ProviderClient {
	public final static String KEY_NAME = BytesHelper.concat(new byte[] {},
		new byte[] {});

	static {
		// Decoded once at class load; the results are not kept
		BytesHelper.concat(new byte[] {}, new byte[] {});
		BytesHelper.concat(new byte[] {}, new byte[] {});
	}

	/**
	 * Database table
	 */
	public static class Schema {
		static {
			// Decoded once at class load; the results are not kept
			BytesHelper.concat(new byte[] {}, new byte[] {});
			BytesHelper.concat(new byte[] {}, new byte[] {});
			BytesHelper.concat(new byte[] {}, new byte[] {});
			BytesHelper.concat(new byte[] {}, new byte[] {});
		}

		public static void createTable(SQLiteDatabase db) {
			db.execSQL(BytesHelper.concat(new byte[] {},
				new byte[] {}));
		}
	}

	/**
	 * Save value to cache
	 * @param values value stored under the default key
	 */
	public static void setValue(Context context, final String values) {
		insertValue(context, KEY_NAME, values);
	}

	/**
	 * Get value from cache
	 * @param key_name entry key
	 * @return the stored value, or null if there is none
	 */
	public static String getValue(Context context, final String key_name) {
		ContentResolver resolver = context.getContentResolver();
		Uri uri = DbProvider.getCacheUri(context);

		String token = null;

		Cursor cursor = resolver.query(uri, null, BytesHelper.concat(new byte[] {},
			new byte[] {}), new String[] {key_name}, null);

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					token = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[] {},
						new byte[] {})));
				}
			} catch (final Exception e) {
			} finally {
				SdkHelper.closeQuietly(cursor);
			}
		}

		return token;
	}

	/**
	 * Insert data to cache; only a fixed set of value types is accepted
	 * @param key_name entry key
	 * @param data value to store
	 * @return whether the insert succeeded
	 */
	public static <T> boolean insertValue(Context context, final String key_name, final T data) {
		ContentValues values = new ContentValues(2);

		values.put(BytesHelper.concat(new byte[] {}, new byte[] {}), key_name);

		String type = data.getClass().getSimpleName();

		boolean ok = false;

		if (type.equals(BytesHelper.concat(new byte[] {}, new byte[] {}))) {
			ok = true;
		} else if (type.equals(BytesHelper.concat(new byte[] {}, new byte[] {}))) {
			ok = true;
		} else if (type.equals(BytesHelper.concat(new byte[] {}, new byte[] {}))) {
			ok = true;
		} else if (type.equals(BytesHelper.concat(new byte[] {}, new byte[] {}))) {
			ok = true;
		} else if (type.equals(BytesHelper.concat(new byte[] {}, new byte[] {}))) {
			ok = true;
		} else if (type.equals(BytesHelper.concat(new byte[] {}, new byte[] {}))) {
			ok = true;
		}

		if (!ok) {
			return false;
		}

		String valueKey = BytesHelper.concat(new byte[] {}, new byte[] {});

		try {
			values.put(valueKey, String.valueOf(data));

			Uri result = context.getContentResolver().insert(DbProvider.getCacheUri(context), values);

			return result != null;
		} catch (Exception e) {
			return false;
		}
	}
}
