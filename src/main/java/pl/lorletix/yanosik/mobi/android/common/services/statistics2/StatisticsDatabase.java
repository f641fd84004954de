/*
 * Stores location samples, per-day distance totals and per-type summary rows in a local SQLite
 * database with three tables created in onCreate. Raw samples are inserted one per fix, read back
 * filtered or grouped by their UTC day, and pruned once their day has passed. Per-day distances
 * arrive singly or as a batch and are upserted by date; getDistance and the load methods then
 * aggregate those day rows over windows measured from SQLite's current date. Summary rows are
 * seeded once per StatisticsType and afterwards only updated. Methods open and close the writable
 * database within each call.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DayDistance;

public class StatisticsDatabase extends SQLiteOpenHelper {
    public StatisticsDatabase(Context context) {
        // Database file name and schema version 1; SQLiteOpenHelper runs onCreate the first time
        // the database file does not exist.
        super(context, "y24_statistics", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Column order here fixes the cursor indexes read in loadSamples, 0 being _id and 1
        // timestamp through 7 speed, so reordering columns would shift those reads.
        database.execSQL("CREATE TABLE samples (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp NUMERIC, latitude REAL, longitude REAL, altitude REAL, accuracy REAL, bearing REAL, speed REAL)");
        // The UNIQUE constraint on date is what lets saveStatistic and saveStatistics use replace
        // as an upsert, keeping at most one row per day.
        database.execSQL("CREATE TABLE statistics (_id INTEGER PRIMARY KEY AUTOINCREMENT, date DATE UNIQUE, distance REAL, timestamp NUMERIC)");
        database.execSQL("CREATE TABLE statistics_summary (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, distance REAL, timestamp NUMERIC)");
        // One seed row for each of the seven StatisticsType constants, because updateSummary only
        // updates existing rows by type and loadSummary expects a match; a new enum constant would
        // need its own seed row here.
        database.execSQL("INSERT INTO statistics_summary (type, distance, timestamp) VALUES ('TOTAL_DIFF', 0, 0)");
        database.execSQL("INSERT INTO statistics_summary (type, distance, timestamp) VALUES ('TOTAL', 0, 0)");
        database.execSQL("INSERT INTO statistics_summary (type, distance, timestamp) VALUES ('LAST_30', 0, 0)");
        database.execSQL("INSERT INTO statistics_summary (type, distance, timestamp) VALUES ('LAST_10', 0, 0)");
        database.execSQL("INSERT INTO statistics_summary (type, distance, timestamp) VALUES ('LAST_ACTIVITY', 0, 0)");
        database.execSQL("INSERT INTO statistics_summary (type, distance, timestamp) VALUES ('TODAY', 0, 0)");
        database.execSQL("INSERT INTO statistics_summary (type, distance, timestamp) VALUES ('TODAY_DIFF', 0, 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public void saveSample(Location location) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        // Location times are milliseconds, so dividing by 1000 stores whole seconds, for example
        // 5,500 ms becomes 5, before the value is narrowed to int.
        long timestamp = location.getTime() / 1000;
        values.put("timestamp", Integer.valueOf((int) timestamp));
        values.put("latitude", Double.valueOf(location.getLatitude()));
        values.put("longitude", Double.valueOf(location.getLongitude()));
        values.put("altitude", Double.valueOf(location.getAltitude()));
        values.put("accuracy", Float.valueOf(location.getAccuracy()));
        values.put("bearing", Float.valueOf(location.getBearing()));
        values.put("speed", Float.valueOf(location.getSpeed()));
        database.insert("samples", null, values);
        database.close();
    }

    /**
     * Returns samples whose UTC day, as SQLite's date(timestamp, 'unixepoch') renders it in
     * yyyy-MM-dd form, equals dateFrom exactly, oldest first; an empty list when none match and
     * null when the query throws SQLException.
     */
    public List<Location> loadSamples(String dateFrom) {
        List<Location> samples;
        try {
            samples = new LinkedList<>();
            SQLiteDatabase database = getWritableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM samples WHERE date(timestamp, 'unixepoch') == ? ORDER BY timestamp ASC", new String[]{dateFrom});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Location location = new Location("DB_SAMPLE");
                    // Passes the stored seconds value to setTime as read, then fills the remaining
                    // fields in the column order onCreate declares.
                    location.setTime(cursor.getLong(1));
                    location.setLatitude(cursor.getDouble(2));
                    location.setLongitude(cursor.getDouble(3));
                    location.setAltitude(cursor.getDouble(4));
                    location.setAccuracy(cursor.getFloat(5));
                    location.setBearing(cursor.getFloat(6));
                    location.setSpeed(cursor.getFloat(7));
                    samples.add(location);
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
        } catch (SQLException e) {
            Logger.logException(e);
            samples = null;
        }
        return samples;
    }

    /**
     * Lists each distinct UTC day that has at least one sample as yyyy-MM-dd text; on SQLException
     * the error is logged and whatever was collected so far is returned instead of null.
     */
    public List<String> loadSampleDates() {
        List<String> dates = new LinkedList<>();
        try {
            SQLiteDatabase database = getWritableDatabase();
            // GROUP BY collapses many samples on one day into a single row; there is no ORDER BY,
            // so the query fixes no order for the dates.
            Cursor cursor = database.rawQuery("SELECT date(timestamp, 'unixepoch') FROM samples GROUP BY date(timestamp, 'unixepoch')", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    dates.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return dates;
    }

    public void deleteOldSamples() {
        SQLiteDatabase database = getWritableDatabase();
        // Both sides are UTC days, so samples from the current UTC day remain and all samples from
        // earlier days are removed.
        database.execSQL("DELETE FROM samples WHERE date(timestamp, 'unixepoch') < date('now')");
        database.close();
    }

    /**
     * replace deletes any existing row with the same date before inserting, so saving the same day
     * twice leaves only the second distance and timestamp.
     */
    public void saveStatistic(String dayTripDate, double tripLength, int timestamp) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", dayTripDate);
        values.put("distance", Double.valueOf(tripLength));
        values.put("timestamp", Integer.valueOf(timestamp));
        database.replace("statistics", null, values);
        database.close();
    }

    /**
     * Batch form of saveStatistic: each DayDistance's getTimeSeconds value is turned into a
     * yyyy-MM-dd day in the device time zone and upserted with the shared timestamp, with its
     * distance stored as an integer.
     */
    public void saveStatistics(List<DayDistance> records, int timestamp) {
        SQLiteDatabase database = getWritableDatabase();
        for (DayDistance record : records) {
            ContentValues values = new ContentValues();
            values.put("date", formatEpochMillis(record.getTimeSeconds()));
            values.put("distance", Integer.valueOf(record.getDistance()));
            values.put("timestamp", Integer.valueOf(timestamp));
            database.replace("statistics", null, values);
        }
        database.close();
    }

    /**
     * Overwrites the seeded summary row for type; if no row has that type name the update changes
     * nothing and no row is added.
     */
    public void updateSummary(StatisticsType type, double distance, int timestamp) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("distance", Double.valueOf(distance));
        values.put("timestamp", Integer.valueOf(timestamp));
        database.update("statistics_summary", values, "type=?", new String[]{type.name()});
        database.close();
    }

    /**
     * Builds one query per type: TODAY sums today's row, LAST_10 and LAST_30 sum the days in a
     * window ending yesterday, LAST_ACTIVITY takes the distance of the newest day before today,
     * TOTAL sums rows with a nonzero timestamp, and both DIFF types return 0 without opening the
     * database. For the window types and LAST_ACTIVITY, rows with timestamp 0 are left out unless
     * withBackendRecords is true.
     */
    public double getDistance(StatisticsType type, boolean withBackendRecords) {
        String query = "SELECT SUM(distance) FROM statistics ";
        if (type.equals(StatisticsType.TODAY)) {
            query = String.valueOf(query) + "WHERE date(date) = date('now')";
        }
        if (type.equals(StatisticsType.LAST_ACTIVITY)) {
            // LAST_ACTIVITY discards the SUM prefix and selects a single row's distance.
            query = "SELECT distance FROM statistics " + "WHERE date(date) < date('now') AND date(date) != date('now') ";
            if (!withBackendRecords) {
                query = String.valueOf(query) + "AND timestamp != 0 ";
            }
            query = String.valueOf(query) + "ORDER BY date DESC LIMIT 1;";
        }
        if (type.equals(StatisticsType.LAST_10)) {
            // Both bounds are strict: a row dated 10 days ago passes, one dated 11 days ago fails
            // and today fails, which leaves the 10 days before today.
            query = String.valueOf(query) + "WHERE date(date) > date('now', '-11 days') AND date(date) < date('now')";
            if (!withBackendRecords) {
                query = String.valueOf(query) + "AND timestamp != 0 ";
            }
        }
        if (type.equals(StatisticsType.LAST_30)) {
            // The same strict bounds with -31 days cover the 30 days from 30 days ago up to
            // yesterday.
            query = String.valueOf(query) + "WHERE date(date) > date('now', '-31 days') AND date(date) < date('now')";
            if (!withBackendRecords) {
                query = String.valueOf(query) + "AND timestamp != 0 ";
            }
        }
        // Difference types are not stored in the statistics table
        if (type.equals(StatisticsType.TODAY_DIFF) || type.equals(StatisticsType.TOTAL_DIFF)) {
            return 0.0d;
        }
        if (type.equals(StatisticsType.TOTAL)) {
            // TOTAL ignores withBackendRecords and drops timestamp-0 rows in every case.
            query = String.valueOf(query) + "WHERE timestamp != 0";
        }
        SQLiteDatabase database = getWritableDatabase();
        double result = 0.0d;
        try {
            Cursor cursor = database.rawQuery(query, null);
            // An aggregate SUM yields one row even when nothing matches, while the LAST_ACTIVITY
            // query can yield none, which the count check turns into 0.0.
            cursor.moveToFirst();
            if (cursor.getCount() != 0) {
                result = cursor.getDouble(0);
            }
            cursor.close();
            database.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return result;
    }

    /**
     * Newest day before today with a nonzero timestamp, built up step by step into query4; returns
     * null when no such row exists.
     */
    public StatisticsRecord loadLastStatistic() {
        String query = "SELECT * FROM statistics ";
        String query2 = query + "WHERE date(date) < date('now') AND date(date) != date('now') ";
        String query3 = query2 + "AND timestamp != 0 ";
        String query4 = query3 + "ORDER BY date DESC LIMIT 1;";
        SQLiteDatabase database = getWritableDatabase();
        StatisticsRecord record = null;
        try {
            Cursor cursor = database.rawQuery(query4, null);
            cursor.moveToFirst();
            if (cursor.getCount() != 0) {
                record = new StatisticsRecord();
                // Indexes 1 to 3 follow the statistics column order date, distance, timestamp from
                // onCreate.
                record.date = cursor.getString(1);
                record.distance = cursor.getDouble(2);
                record.timestamp = cursor.getInt(3);
            }
            cursor.close();
            database.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return record;
    }

    /**
     * Matches by exact text equality on the stored date, so dateTime must use the same yyyy-MM-dd
     * form the save methods write; null when there is no such row.
     */
    public StatisticsRecord loadStatistic(String dateTime) {
        String query = "SELECT * FROM statistics WHERE date = ?;";
        SQLiteDatabase database = getWritableDatabase();
        StatisticsRecord record = null;
        try {
            Cursor cursor = database.rawQuery(query, new String[]{dateTime});
            cursor.moveToFirst();
            if (cursor.getCount() != 0) {
                record = new StatisticsRecord();
                record.date = cursor.getString(1);
                record.distance = cursor.getDouble(2);
                record.timestamp = cursor.getInt(3);
            }
            cursor.close();
            database.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return record;
    }

    /**
     * Rows for the 30 days before today, oldest first, timestamp-0 rows included; empty when there
     * are none and null on SQLException.
     */
    public List<StatisticsRecord> loadLastMonthStatistics() {
        List<StatisticsRecord> records;
        try {
            records = new LinkedList<>();
            SQLiteDatabase database = getWritableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM statistics WHERE date(date) > date('now', '-31 days') AND date(date) < date('now') ORDER BY date ASC;", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    StatisticsRecord item = new StatisticsRecord();
                    item.date = cursor.getString(1);
                    item.distance = cursor.getDouble(2);
                    item.timestamp = cursor.getInt(3);
                    records.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
        } catch (SQLException e) {
            Logger.logException(e);
            records = null;
        }
        return records;
    }

    /**
     * Returns a record in every case: when no row has this type name its fields keep their
     * defaults, a null type and zeros.
     */
    public StatisticsSummaryRecord loadSummary(StatisticsType type) {
        StatisticsSummaryRecord record = new StatisticsSummaryRecord();
        String query = "SELECT * FROM statistics_summary WHERE type = '" + type.name() + "';";
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor != null && cursor.moveToFirst()) {
            record.type = cursor.getString(1);
            record.distance = cursor.getDouble(2);
            record.timestamp = cursor.getInt(3);
        }
        cursor.close();
        database.close();
        return record;
    }

    /**
     * Debug text with one line per StatisticsType from getDistance with backend rows included, so
     * both DIFF lines show 0.00; each getDistance call opens and closes the database separately.
     */
    public String describeStatistics() {
        String description = "";
        for (StatisticsType type : StatisticsType.values()) {
            description = String.valueOf(description) + String.format("Statistics | %s: {distance: %.2f}\n", new Object[]{type, Double.valueOf(getDistance(type, true))});
        }
        return description;
    }

    /**
     * Same per-type listing for the summary rows; a type with no seeded row prints its type as
     * null.
     */
    public String describeSummaries() {
        String description = "";
        for (StatisticsType type : StatisticsType.values()) {
            StatisticsSummaryRecord summary = loadSummary(type);
            description = String.valueOf(description) + String.format("StatisticsSummary | %s: {distance: %.2f, timestamp: %d}\n", new Object[]{summary.type, Double.valueOf(summary.distance), Integer.valueOf(summary.timestamp)});
        }
        return description;
    }

    public static String todayDate() {
        // Formats in the device's default time zone, while the SQL queries compare against
        // date('now') in UTC, so near midnight the two can name different days.
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    /**
     * Parses a yyyy-MM-dd day as midnight UTC and returns seconds since the epoch, so the day
     * after the epoch yields 86400; an unparsable string is logged and yields 0.
     */
    public static int dateToEpochSeconds(String dateTime) {
        int epochSeconds = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
        try {
            epochSeconds = (int) (format.parse(dateTime).getTime() / 1000);
        } catch (ParseException e) {
            Logger.logException(e);
        }
        return epochSeconds;
    }

    /**
     * The argument is multiplied by 1000 before setTimeInMillis, so it is taken as seconds, and
     * the day is rendered in the device's default time zone.
     */
    public static String formatEpochMillis(long epochMillis) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(1000 * epochMillis);
        return DateFormat.format("yyyy-MM-dd", calendar).toString();
    }
}
