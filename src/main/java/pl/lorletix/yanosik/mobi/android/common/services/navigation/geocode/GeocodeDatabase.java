/*
 * Keeps history and favourite places in an on-device SQLite database, with one table per CacheType
 * named geocode_ plus the lowercase type name. The add, load, delete and swap methods each open a
 * writable connection, run their statements and close it afterwards, while findGeocodeId and
 * oldestId work on a connection the caller passes in. SQLException is logged and swallowed. Rows
 * keep an autoincrement id and a timestamp in seconds: loadGeocodes orders by the timestamp, and
 * trimming in addGeocode removes the lowest id. swapGeocodes exchanges row contents in place and
 * leaves ids and timestamps alone, which is how two entries trade places in the listed order.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class GeocodeDatabase extends SQLiteOpenHelper {

    private String tablePrefix = "geocode_";

    public GeocodeDatabase() {
        // Sets the database file name and schema version 1; raising the version runs onUpgrade,
        // which drops and recreates every table.
        super(YanosikApplication.getAppContext(), "yanosik_db_geocode", null, 1);
    }

    private String tableName(CacheType type) {
        return tablePrefix + type.toString().toLowerCase(Locale.US);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Makes one table per CacheType, but onCreate runs only when the database file is
            // first created, so a new enum constant gets its table only on fresh installs or after
            // a version bump.
            for (CacheType type : CacheType.values()) {
                String tableName = tableName(type);

                Logger.logWarning("GeocodeDatabaseHandler - onCreate " + tableName);

                // Column order matters because loadGeocodes reads by position: id 0, insert_time
                // 1, city_name 2 through region 6, place_type 7, latitude 8, longitude 9,
                // elevation 10, name 11, and count last at 12.
                String CREATE_PLATES_TABLE = "CREATE TABLE " +
                        tableName + "(" + "id" + " integer primary key autoincrement, " + "insert_time" + " integer, " + "city_name" + " text, " + "community" + " text, "
                        + "district" + " text, " + "place_name" + " text, " + "region" + " text, " + "place_type" + " integer, "
                        + "latitude" + " real, " + "longitude" + " real, " + "elevation" + " real, " + "name" + " text, " + "count" + " integer " + ") ";

                db.execSQL(CREATE_PLATES_TABLE);
            }
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Any upgrade discards all stored history and favourites, since each table is dropped
            // before onCreate builds it again.
            for (CacheType type : CacheType.values()) {
                db.execSQL("DROP TABLE IF EXISTS " + tableName(type));
            }

            onCreate(db);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    /**
     * Inserts one row and then trims the table. When maxEntries is positive and the table now
     * holds more rows than that, it deletes the single row with the lowest id. With maxEntries 10
     * and ten stored rows, the eleventh insert makes eleven, the oldest goes and ten remain. With
     * maxEntries 0 every row is kept. Only one row is removed per call, so a table already above
     * the limit keeps its size rather than shrinking.
     */
    public void addGeocode(CacheType cache, GeocodeDescription location, int maxEntries) {
        try {
            Logger.logError("GeocodeDatabaseHandler - addGeocode: " + location.toString());

            String tableName = tableName(cache);

            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();

            // Stored in whole seconds, and this is the value loadGeocodes sorts on.
            values.put("insert_time", (long)(System.currentTimeMillis()/1000));
            values.put("city_name", location.getCityName());
            values.put("community", location.getCommunity());
            values.put("district", location.getDistrict());
            values.put("place_name", location.getPlaceName());
            values.put("region", location.getRegion());

            // The PlaceKind is stored as its numeric code, and loadGeocodes rebuilds it with
            // PlaceKind.fromCode.
            values.put("place_type", location.getPlaceType().getCode());
            values.put("latitude", location.getCoordinates().getLatitude());
            values.put("longitude", location.getCoordinates().getLongitude());
            values.put("elevation", location.getCoordinates().getElevation());

            values.put("name", location.getName());

            // dodaj nowy wpis
            db.insert(tableName, null, values);

            // usuń wpis o najmniejszym ID (najstarszy wpis) jeśli tabela jest przepełniona
            if (maxEntries > 0 && countRows(cache, db) > maxEntries) {
                // The lowest autoincrement id is the earliest insertion still present. The count
                // and this id are both read on the same connection before it is closed.
                db.delete(tableName, "id = ?", new String[] { String.valueOf(oldestId(cache, db)) });
            }

            db.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    private int countRows(CacheType cache, SQLiteDatabase db)
    {
        String countQuery = "SELECT COUNT(*) FROM " + tableName(cache);

        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    /**
     * Expects a non-empty table, because on an empty result moveToFirst leaves no row for getInt.
     * addGeocode calls it only right after an insert, so a row exists.
     */
    public int oldestId(CacheType cache, SQLiteDatabase db) {
        String selectQuery = "SELECT id FROM " + tableName(cache) + " ORDER BY id LIMIT 1";

        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    /**
     * Returns the id of the first row that matches either all four address fields, or the name
     * together with both coordinates, and returns -1 when no row matches. The second condition
     * lets a place be found by position and name even when its address text differs.
     */
    public int findGeocodeId(CacheType cache, GeocodeDescription location, SQLiteDatabase db) {
        String[] columns = new String[] { "id" };
        String tableName = tableName(cache);

        Cursor c = db.query(tableName, columns,
                "(city_name = ? AND community = ? AND district = ? AND place_name = ?) OR (name = ? AND latitude = ? AND longitude = ?)",
                new String[] { nullToEmpty(location.getCityName()), nullToEmpty(location.getCommunity()), nullToEmpty(location.getDistrict()),
                        nullToEmpty(location.getPlaceName()), nullToEmpty(location.getName()), String.valueOf(location.getCoordinates().getLatitude()), String.valueOf(location.getCoordinates().getLongitude()) }, null, null, null);

        if (c.moveToFirst()) {
            return c.getInt(0);
        }

        return -1;
    }

    private String nullToEmpty(String s) {
        // Android's SQLite bind arguments may not be null, so missing text is compared as an empty
        // string; a column that holds SQL NULL therefore never matches it.
        return s != null ? s : "";
    }

    /**
     * Builds a new GeocodeDescription for every row of the type's table. An empty table gives an
     * empty list, and an SQLException returns whatever rows were added before it.
     */
    public List<GeocodeDescription> loadGeocodes(CacheType cache, SortOrder sortOrder) {
        List<GeocodeDescription> list = new LinkedList<GeocodeDescription>();

        try {
            String tableName = tableName(cache);

            // Select All Query
            String selectQuery = "SELECT * FROM " + tableName + " ORDER BY insert_time " + sortOrder.toString();

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);


            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    GeocodeDescription location = new GeocodeDescription();

                    location.setCityName(cursor.getString(2));
                    location.setCommunity(cursor.getString(3));
                    location.setDistrict(cursor.getString(4));
                    location.setPlaceName(cursor.getString(5));
                    location.setRegion(cursor.getString(6));

                    location.setPlaceType(PlaceKind.fromCode(cursor.getInt(7)));

                    Coordinates coords = new Coordinates();

                    coords.setLatitude(cursor.getDouble(8));
                    coords.setLongitude(cursor.getDouble(9));
                    coords.setElevation(cursor.getDouble(10));

                    location.setCoordinates(coords);

                    // The name column supplies both poiName and name, because addGeocode stores
                    // only the name.
                    location.setPoiName(cursor.getString(11));
                    location.setName(cursor.getString(11));

                    // Adding location to list
                    list.add(location);
                } while (cursor.moveToNext());
            }
            cursor.close();

            db.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return list;
    }


    /**
     * Removes every matching row and returns nothing. Places other than USER_PLACE are matched on
     * the four address fields, and only when that removes nothing does it fall back to an exact
     * latitude and longitude match. User places are matched on coordinates plus name, so two user
     * places at one point with different names stay apart.
     */
    public void deleteGeocode(CacheType cache, GeocodeDescription location) {
        try {
            String tableName = tableName(cache);

            SQLiteDatabase db = getWritableDatabase();

            int numRows = 0;

            if (location.getPlaceType() != PlaceKind.USER_PLACE) {
                numRows = db.delete(tableName, "city_name = ? AND community = ? AND district = ? AND place_name = ?",
                        new String[] { location.getCityName(), location.getCommunity(), location.getDistrict(), location.getPlaceName() });

                if (numRows == 0) {
                    numRows = db.delete(tableName, "latitude = ? AND longitude = ?",
                            new String[]{String.valueOf(location.getCoordinates().getLatitude()), String.valueOf(location.getCoordinates().getLongitude())});
                }
            } else {
                numRows = db.delete(tableName, "latitude = ? AND longitude = ? AND name = ?",
                        new String[] { String.valueOf(location.getCoordinates().getLatitude()), String.valueOf(location.getCoordinates().getLongitude()), location.getName() });
            }

            db.close();

            Logger.logInfo("GeocodeDatabaseHandler - deleteGeocode: " + numRows);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public void deleteAllGeocodes(CacheType cache) {
        try {
            String tableName = tableName(cache);

            SQLiteDatabase db = getWritableDatabase();

            // A null where clause deletes all rows of this type's table and returns how many were
            // removed, a count that is only logged; the other type's table is left as it is.
            int numRows = db.delete(tableName, null, null);

            db.close();

            Logger.logInfo("GeocodeDatabaseHandler - deleteAllGeocodes: " + numRows);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    /**
     * Finds both rows with findGeocodeId, then writes a's fields into b's row and b's fields into
     * a's row. Each row keeps its id and insert_time, so the two entries swap places in the
     * time-ordered list. If either lookup gives -1, nothing changes. If both find the same row,
     * that row ends up holding b's values.
     */
    public void swapGeocodes(CacheType cache, GeocodeDescription a, GeocodeDescription b) {
        try {
            String tableName = tableName(cache);

            SQLiteDatabase db = getWritableDatabase();

            int idA = findGeocodeId(cache, a, db);
            int idB = findGeocodeId(cache, b, db);

            if (idA !=  -1 && idB != -1) {
                ContentValues values = new ContentValues();

                values.put("city_name", a.getCityName());
                values.put("community", a.getCommunity());
                values.put("district", a.getDistrict());
                values.put("place_name", a.getPlaceName());
                values.put("region", a.getRegion());

                values.put("place_type", a.getPlaceType().getCode());
                values.put("latitude", a.getCoordinates().getLatitude());
                values.put("longitude", a.getCoordinates().getLongitude());
                values.put("elevation", a.getCoordinates().getElevation());

                values.put("name", a.getName());

                // Both sets of values come from the arguments rather than from the rows, so the
                // first update can't change what the second one writes.
                db.update(tableName, values, "id = ?", new String[] { String.valueOf(idB) });

                values.clear();
                values.put("city_name", b.getCityName());
                values.put("community", b.getCommunity());
                values.put("district", b.getDistrict());
                values.put("place_name", b.getPlaceName());
                values.put("region", b.getRegion());

                values.put("place_type", b.getPlaceType().getCode());
                values.put("latitude", b.getCoordinates().getLatitude());
                values.put("longitude", b.getCoordinates().getLongitude());
                values.put("elevation", b.getCoordinates().getElevation());

                values.put("name", b.getName());

                db.update(tableName, values, "id = ?", new String[] { String.valueOf(idA) });
            }

            db.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }
}
