/*
 * Keeps a local SQLite store of customer records and tag strings in two tables, with one method
 * per insert, query and bulk delete. Each public method opens the database, runs its statement and
 * closes it again, so no open handle is shared between calls and they can come in any order. Rows
 * are turned into CustomerInfo objects by column position. The nearest-customers query also
 * filters rows by their distance to a given Location.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class CustomerDatabase extends SQLiteOpenHelper {

    public CustomerDatabase(Context context) {
        // Version 1 of the "yanosik_db_customers" file; raising this number makes onUpgrade drop
        // and recreate both tables.
        super(context, "yanosik_db_customers", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Each table is created in its own try block, so an SQLException on customers is logged
        // and creating tags is still attempted.
        try {
            sqLiteDatabase.execSQL("CREATE TABLE customers("
                    + "_id integer primary key autoincrement, "
                    + "customer_id integer, "
                    + "address text, "
                    + "searched_point integer, "
                    + "selected integer, "
                    + "description text, "
                    + "street text, "
                    + "city text, "
                    + "zip_code text, "
                    + "name text, "
                    + "distance integer, "
                    + "course integer, "
                    + "nip text, "
                    + "latidude double, "
                    + "longitude double "
                    + ") ");
        } catch (SQLException e) {
            Logger.logException(e);
        }
        try {
            sqLiteDatabase.execSQL("CREATE TABLE tags("
                    + "_id integer primary key autoincrement, "
                    + "tag text "
                    + ") ");
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change discards all stored customers and tags; no rows are carried over into
        // the recreated tables.
        try {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS customers");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tags");
            this.onCreate(sqLiteDatabase);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public void addTag(String tag) {
        // Duplicates are not checked, so adding the same tag twice stores two rows and getTags
        // returns it twice.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("tag", tag);
        database.insert("tags", null, values);
        database.close();
    }

    public void addCustomer(CustomerInfo customerInfo) {
        // getCoordinates() must return a non-null object here, since both coordinate values are
        // read from it before the insert.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("longitude", customerInfo.getCoordinates().getLongitude());
        values.put("latidude", customerInfo.getCoordinates().getLatitude());
        values.put("customer_id", customerInfo.getCustomerId());
        // Columns do not follow the getter names: address holds getDetails(), description
        // getPhone(), street getAddress(), zip_code getStreet(), distance getRank(), course
        // getCount() and nip getRegion(); the query methods read them back with the matching
        // setters.
        values.put("address", customerInfo.getDetails());
        // Both flags read back through toBoolean, which counts only a stored 1 as true.
        values.put("searched_point", customerInfo.getFound());
        values.put("selected", customerInfo.getSelected());
        values.put("description", customerInfo.getPhone());
        values.put("street", customerInfo.getAddress());
        values.put("city", customerInfo.getCity());
        values.put("zip_code", customerInfo.getStreet());
        values.put("name", customerInfo.getName());
        values.put("distance", customerInfo.getRank());
        values.put("course", customerInfo.getCount());
        values.put("nip", customerInfo.getRegion());
        database.insert("customers", null, values);
        database.close();
    }

    public List<CustomerInfo> getCustomersByName(String input) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<CustomerInfo> customers;
        CustomerInfo customer;
        customers = new ArrayList<CustomerInfo>();
        // Column positions in this SELECT are 0 _id, 1 and 14 customer_id, 2 address, 3 longitude,
        // 4 latidude, 5 searched_point, 6 selected, 7 description, 8 street, 9 city, 10 zip_code,
        // 11 name, 12 distance, 13 course, 15 nip; the loop reads by these indexes, so adding or
        // reordering a column here shifts every getter call.
        String selectQuery = "SELECT _id, customer_id, address, longitude, latidude, searched_point, selected, description, street, city, zip_code, name, distance, course, customer_id, nip FROM customers WHERE NAME LIKE ? ORDER BY name ASC";

        // The input gets a trailing "%", making LIKE a prefix match: "Kow" finds "Kowalski", and
        // an empty input becomes "%", which matches every row whose name is not null.
        Cursor cursor = database.rawQuery(selectQuery, new String[] { input + "%" });
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    customer = new CustomerInfo();
                    // The table's autoincrement _id becomes the customer's sequence number.
                    customer.setSequenceNumber(cursor.getInt(0));
                    customer.setCustomerId(cursor.getInt(1));
                    customer.setDetails(cursor.getString(2));
                    // Index 4 is latidude and index 3 is longitude, so latitude is passed first.
                    customer.setCoordinates(cursor.getDouble(4), cursor.getDouble(3));
                    customer.setFound(this.toBoolean(cursor.getInt(5)));
                    customer.setSelected(this.toBoolean(cursor.getInt(6)));
                    customer.setPhone(cursor.getString(7));
                    customer.setAddress(cursor.getString(8));
                    customer.setCity(cursor.getString(9));
                    customer.setStreet(cursor.getString(10));
                    customer.setName(cursor.getString(11));
                    customer.setRank(cursor.getInt(12));
                    customer.setCount(cursor.getInt(13));
                    // customer_id is read a second time as a long, and this value replaces the int
                    // set from index 1.
                    customer.setCustomerId(cursor.getLong(14));
                    customer.setRegion(cursor.getString(15));
                    customers.add(customer);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        database.close();
        return customers;
    }

    public List<CustomerInfo> getNearestCustomers(Location currentLocation) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<CustomerInfo> customers;
        CustomerInfo customer;
        customers = new ArrayList<CustomerInfo>();
        String selectQuery = "SELECT _id, customer_id, address, longitude, latidude, searched_point, selected, description, street, city, zip_code, name, distance, course, customer_id, nip FROM customers ORDER BY name ASC";

        // Every customer row is read, ordered by name; the distance filter runs in Java for each
        // row, not in SQL.
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    customer = new CustomerInfo();
                    customer.setSequenceNumber(cursor.getInt(0));
                    customer.setCustomerId(cursor.getInt(1));
                    customer.setDetails(cursor.getString(2));
                    customer.setCoordinates(cursor.getDouble(4), cursor.getDouble(3));
                    customer.setFound(this.toBoolean(cursor.getInt(5)));
                    customer.setSelected(this.toBoolean(cursor.getInt(6)));
                    customer.setPhone(cursor.getString(7));
                    customer.setAddress(cursor.getString(8));
                    customer.setCity(cursor.getString(9));
                    customer.setStreet(cursor.getString(10));
                    customer.setName(cursor.getString(11));
                    // The stored distance column (index 12) is not read here; rank is set to the
                    // distance from currentLocation to the customer's coordinates.
                    customer.setRank(GeoUtils.distanceMetersTo(currentLocation, customer.getCoordinates()));
                    customer.setCount(cursor.getInt(13));
                    customer.setCustomerId(cursor.getLong(14));
                    customer.setRegion(cursor.getString(15));

                    Logger.logInfo("NearestCustomers distance -> " + customer.getName() + "__" + String.valueOf(GeoUtils.distanceMetersTo(currentLocation, customer.getCoordinates())));
                    // Only customers at a distance of at most 3000 are returned; for example
                    // 2999.5 is kept and 3000.1 is dropped, and the name order from the query is
                    // preserved.
                    if (GeoUtils.distanceMetersTo(currentLocation, customer.getCoordinates()) <= 3000) {
                        customers.add(customer);
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        database.close();
        return customers;
    }

    public List<String> getTags() {
        SQLiteDatabase database = this.getReadableDatabase();
        List<String> tags;
        tags = new ArrayList<String>();
        // Tags come back sorted ascending, and only the tag column (index 1) goes into the list.
        String selectQuery = "SELECT _id, tag FROM tags ORDER BY tag ASC";

        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    tags.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        database.close();
        return tags;
    }

    public void deleteAllCustomers() {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            // A null where clause deletes every row; delete returns the number of rows removed,
            // which is then logged.
            int deleted = database.delete("customers", null, null);
            database.close();
            Logger.logInfo("CustomersDatabaseHandler - deleteAllCustomers: " + deleted);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public void deleteAllTags() {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            // Removes every tag row the same way and logs the count.
            int deleted = database.delete("tags", null, null);
            database.close();
            Logger.logInfo("CustomersDatabaseHandler - deleteAllTags: " + deleted);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    /**
     * Opens or reuses the writable database only to close it; an SQLException from opening is
     * logged, not thrown.
     */
    public void close() {
        try {
            this.getWritableDatabase().close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    /**
     * Only 1 gives true, so stored values such as 0, 2 or -1 all give false.
     */
    private boolean toBoolean(int number) {
        boolean decision = false;
        if (number == 1) {
            decision = true;
        }
        return decision;
    }
}
