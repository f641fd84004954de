/*
 * Stores unsent GPS samples in a single SQLite table so they survive between TrackService runs.
 * TrackMemory inserts batches it could not send, loads the oldest rows for the next send, deletes
 * rows once they are sent and counts the rows at start. Each method opens and closes the database
 * itself, and returns 0, false or null on SQLException instead of throwing.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.BtsInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TrackDatabase extends SQLiteOpenHelper {

    /**
     * Raising VERSION triggers onUpgrade, which drops the table together with every sample still
     * in it.
     */
    private final static int VERSION = 5;
    private final static String NAME = "yanosik_db_track";

    public TrackDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // loadSamples reads columns by position (1 is time through 8 is signal_strength), so
            // the column order here must not change.
            String createTrack = "CREATE TABLE track(" +
                    "_id integer primary key autoincrement, " +
                    "time integer, latitude real, longitude real, speed integer, course integer, " +
                    "cell_id integer, lac integer, signal_strength integer ) ";
            db.execSQL(createTrack);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // There is no migration: stored samples are discarded and the table is recreated with
            // the current schema.
            db.execSQL("DROP TABLE IF EXISTS track");
            onCreate(db);
        } catch (SQLException e) {
            Logger.logException(e);
        }

    }

    public int countSamples() {
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM track", null);
            // COUNT(*) always yields exactly one row, so moveToFirst needs no check.
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            db.close();
            return count;
        } catch (SQLException e) {
            Logger.logException(e);
            return 0;
        }
    }

    /**
     * Rows are matched by time alone, so every row whose time equals a listed sample's time is
     * deleted, and the return value counts all of those rows.
     */
    public int deleteSamples(List<GpsPosition> samples) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            String[] whereArgs = new String[samples.size()];
            int i = 0;
            String placeholders = "";
            // Builds one placeholder per sample: three samples give "time IN (?, ?, ?)" with their
            // times as string arguments. TrackMemory.removeSamples calls this only with a
            // non-empty list.
            for (GpsPosition sample : samples) {
                whereArgs[i] = String.valueOf(sample.getTime());
                placeholders += "?";
                if (++i < samples.size()) {
                    placeholders += ", ";
                }
            }
            int deleted = db.delete("track", String.format("time IN (%s)", placeholders), whereArgs);
            db.close();
            return deleted;
        } catch (SQLException e) {
            Logger.logException(e);
            return 0;
        }
    }

    public boolean clearSamples() {
        try {
            SQLiteDatabase db = getReadableDatabase();
            db.execSQL("DELETE FROM track");
            db.close();
            return true;
        } catch (SQLException e) {
            Logger.logException(e);
            return false;
        }
    }

    /**
     * Returns the number of rows actually inserted. A row whose insert returns -1 is skipped
     * rather than aborting the batch, and TrackMemory adds this count to dbSize.
     */
    public int insertSamples(List<GpsPosition> samples) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            int count = 0;
            for (GpsPosition sample : samples) {
                ContentValues values = new ContentValues();
                values.put("time", sample.getTime());
                values.put("latitude", sample.getCoordinates().getLatitude());
                values.put("longitude", sample.getCoordinates().getLongitude());
                values.put("speed", sample.getSpeed());
                values.put("course", sample.getCourse());
                // Without BtsInfo, the three cell columns stay NULL.
                if (sample.getBtsInfo() != null) {
                    values.put("cell_id", sample.getBtsInfo().getCellId());
                    values.put("lac", sample.getBtsInfo().getLocationAreaCode());
                    values.put("signal_strength", sample.getBtsInfo().getSignalStrength());
                }
                long result = db.insert("track", null, values);
                if (result != -1) {
                    ++count;
                }
            }
            db.close();
            return count;
        } catch (SQLException e) {
            Logger.logException(e);
            return 0;
        }
    }

    public List<GpsPosition> loadSamples(int count) {
        try {
            List<GpsPosition> results = new LinkedList<GpsPosition>();
            SQLiteDatabase db = getReadableDatabase();
            // Rows come oldest first by _id, at most count of them; an empty table gives an empty
            // list.
            Cursor cursor = db.rawQuery("SELECT * FROM track ORDER BY _id ASC LIMIT " + count, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    GpsPosition sample = new GpsPosition();
                    sample.setTime(cursor.getLong(1));
                    Coordinates coordinates = new Coordinates();
                    coordinates.setLatitude(cursor.getDouble(2));
                    coordinates.setLongitude(cursor.getDouble(3));
                    sample.setCoordinates(coordinates);
                    sample.setSpeed(cursor.getInt(4));
                    sample.setCourse(cursor.getInt(5));
                    // A BtsInfo is attached to every loaded sample, including rows that were
                    // stored without one.
                    BtsInfo btsInfo = new BtsInfo();
                    btsInfo.setCellId(cursor.getInt(6));
                    btsInfo.setLocationAreaCode(cursor.getInt(7));
                    btsInfo.setSignalStrength(cursor.getInt(8));
                    sample.setBtsInfo(btsInfo);
                    results.add(sample);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            return results;
        } catch (SQLException e) {
            Logger.logException(e);
            // Returns null on SQLException. TrackMemory.getSamples passes this on, and
            // TrackService treats it as nothing to send.
            return null;
        }
    }
}
