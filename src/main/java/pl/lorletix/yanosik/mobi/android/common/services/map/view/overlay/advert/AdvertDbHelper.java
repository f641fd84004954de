/*
 * Keeps one row per POI in a local SQLite table holding the advert text, the minute it was stored
 * and its expiry value, so an advert can be reused without being fetched again. saveAdvert
 * replaces any existing row for the POI by deleting it and then inserting a new one, stamping the
 * insert time in minutes since the epoch. loadAdvert reads the row back by column position into an
 * AdvertInfo, or returns null. Each method opens the database itself, closes it before returning,
 * and logs an SQLException instead of rethrowing it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.overlay.advert;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Klasa odpowiadajaca za przechowywanie i cache danych reklamowych
 */
public class AdvertDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes onUpgrade run, which drops the table, so every cached row is lost
	 * on a version change.
	 */
	private static final int DATABASE_VERSION = 4;
	private static final String DATABASE_NAME = "yanosik_db_poi_advert";

	private static final String TABLE = "poi_advert";
	/**
	 * loadAdvert reads columns by index (0 to 3) from SELECT *, so it depends on this column
	 * order.
	 */
	private static final String TABLE_CREATE = "CREATE TABLE " + TABLE
			+ "(poi_id integer primary key, " + "insert_time integer, "
			+ "expire_time integer, " + "info text ) ";

	/**
	 * Konstruktor {@link AdvertDbHelper} tworzy obiekt SQLiteOpenHelper
	 * @param context - kontekst aplikacji
	 */
	public AdvertDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		try {
			database.execSQL(TABLE_CREATE);
		} catch (SQLException e) {
			// A failed CREATE is only logged, so no table exists afterwards.
			Logger.logException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		// Old rows are discarded rather than migrated; the table is recreated empty.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(database);
	}

	/**
	 * Metoda zapisuje AdvertInfo w bazie danych
	 * @param advertInfo - dane reklamowe do POI
	 */
	public void saveAdvert(AdvertInfo advertInfo) {
		try {
			SQLiteDatabase database = this.getWritableDatabase();
			// Deleting first keeps the insert below from colliding with the poi_id primary key, so
			// a save replaces the previous row.
			database.delete(TABLE, "poi_id=?",
					new String[] { String.valueOf(advertInfo.getPoiId()) });
			ContentValues values = new ContentValues();
			values.put("poi_id", advertInfo.getPoiId());
			// Minutes since the epoch, for example 1,700,000,000,000 ms / 1000 / 60 = 28,333,333,
			// a value small enough to read back with getInt.
			values.put("insert_time", System.currentTimeMillis() / 1000 / 60);
			values.put("expire_time", advertInfo.getExpireTime());
			values.put("info", advertInfo.getInfo());
			database.insert(TABLE, null, values);
			database.close();
		} catch (SQLException e) {
			Logger.logException(e);
		}
	}

	/**
	 * Metoda sczytuje AdvertInfo z bazy danych
	 * @param poiId - id poi
	 * @return {@link AdvertInfo}
	 */
	public AdvertInfo loadAdvert(int poiId) {
		try {

			String query = "SELECT * FROM " + TABLE + " WHERE poi_id=" + poiId;

			SQLiteDatabase database = this.getWritableDatabase();
			Cursor cursor = database.rawQuery(query, null);
			// poi_id is the primary key, so at most one row can match.
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				AdvertInfo advertInfo = new AdvertInfo();
				advertInfo.setPoiId(cursor.getInt(0));
				advertInfo.setInsertTime(cursor.getInt(1));
				advertInfo.setExpireTime(cursor.getInt(2));
				advertInfo.setInfo(cursor.getString(3));
				cursor.close();
				database.close();

				return advertInfo;
			}
			cursor.close();
			database.close();
		} catch (SQLException e) {
			Logger.logException(e);
		}
		// Reached when no row matches or the query threw.
		return null;
	}
}
