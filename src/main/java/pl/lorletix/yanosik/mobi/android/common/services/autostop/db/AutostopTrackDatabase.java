/*
 * Stores Autostop messages and offers in a local SQLite database, with the two user kinds they
 * refer to kept in separate tables. A single shared instance is obtained with getInstance, and
 * open() must be called before use, because every data method goes through the handle that open()
 * sets. Inserts first look for an existing row with the same offer id, type code and message date,
 * then find or create the referenced user rows, and only then write the message or offer row that
 * points at them. Reads join each message or offer with its user rows for one route (start city,
 * end city, track date) and rebuild AutostopMessage objects. Rows are flagged read through
 * is_read, which hides offers from getOffers and leaves messages listed.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopPlanningUser;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.FeedbackType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Singleton SQLiteOpenHelper that owns four tables. Messages and offers share one column layout,
 * and each refers by _id to a row in the autostop users table and a row in the Yanosik users
 * table.
 */
public class AutostopTrackDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Autostop.db";
    /**
     * Raising this number makes the helper run onUpgrade on existing installs, which drops every
     * table and its data.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Messages and offers are kept apart so their read state and queries differ: getOffers hides
     * read offers, while getMessages returns read messages too.
     */
    private static final String TABLE_MESSAGES = "autostop_messages";
    private static final String TABLE_OFFERS = "autostop_offers";
    private static final String TABLE_YANOSIK_USERS = "yanosik_users";
    private static final String TABLE_AUTOSTOP_USERS = "autostop_users";

    /**
     * Local SQLite row id shared by all four tables; the user tables also keep the remote user id
     * in a separate column.
     */
    private static final String ID = "_id";
    private static final String COLUMN_TRACK_OFFER_ID = "track_offer_id";
    private static final String COLUMN_MESSAGE_TYPE = "message_type";
    private static final String COLUMN_START_CITY = "start_city";
    private static final String COLUMN_END_CITY = "end_city";
    private static final String COLUMN_TRACK_DATE = "track_date";
    private static final String COLUMN_AMOUNT_OF_MONEY = "amount_of_money";
    private static final String COLUMN_PEOPLE_COUNT = "people_count";
    private static final String COLUMN_AUTOSTOP_USER = "autostop_user";
    private static final String COLUMN_YANOSIK_USER = "yanosik_user";
    private static final String COLUMN_MESSAGE_DATE = "message_date";
    /**
     * Set to 1 by markMessageRead and markOfferRead; the DEFAULT 0 in the table definitions makes
     * every newly inserted row unread.
     */
    private static final String COLUMN_IS_READ = "is_read";
    private static final String COLUMN_YANOSIK_USER_ID = "yanosik_user_id";
    private static final String COLUMN_YANOSIK_NICK = "yanosik_nick";
    private static final String COLUMN_YANOSIK_PHONE = "yanosik_phone";
    private static final String COLUMN_AUTOSTOP_USER_ID = "autostop_user_id";
    private static final String COLUMN_AUTOSTOP_NICK = "autostop_nick";
    private static final String COLUMN_AUTOSTOP_PHONE = "autostop_phone";

    /**
     * The column order here must match the argument list below, because each %s is filled by
     * position. The autostop_user and yanosik_user columns hold local _id values from the two user
     * tables, not remote user ids.
     */
    private static final String CREATE_MESSAGES_TABLE = String.format(Locale.getDefault(),
            "CREATE TABLE IF NOT EXISTS %s (" +
                    "  %s INTEGER PRIMARY KEY," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s TEXT NOT NULL," +
                    "   %s TEXT NOT NULL," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s INTEGER DEFAULT 0," +
                    " FOREIGN KEY (%s) REFERENCES %s (%s)," +
                    " FOREIGN KEY (%s) REFERENCES %s (%s)" +
                    " )",
            TABLE_MESSAGES, ID, COLUMN_TRACK_OFFER_ID, COLUMN_MESSAGE_TYPE, COLUMN_START_CITY,
            COLUMN_END_CITY, COLUMN_TRACK_DATE, COLUMN_AMOUNT_OF_MONEY, COLUMN_PEOPLE_COUNT,
            COLUMN_AUTOSTOP_USER, COLUMN_YANOSIK_USER, COLUMN_MESSAGE_DATE, COLUMN_IS_READ, COLUMN_YANOSIK_USER,
            TABLE_YANOSIK_USERS, ID, COLUMN_AUTOSTOP_USER, TABLE_AUTOSTOP_USERS, ID
    );

    /**
     * Same layout as the messages table, so insertOffer and insertMessage can build the same
     * ContentValues.
     */
    private static final String CREATE_OFFERS_TABLE = String.format(Locale.getDefault(),
            "CREATE TABLE IF NOT EXISTS %s (" +
                    "  %s INTEGER PRIMARY KEY," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s TEXT NOT NULL," +
                    "   %s TEXT NOT NULL," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "   %s INTEGER," +
                    "  %s INTEGER DEFAULT 0," +
                    " FOREIGN KEY (%s) REFERENCES %s (%s)," +
                    " FOREIGN KEY (%s) REFERENCES %s (%s)" +
                    " )",
            TABLE_OFFERS, ID, COLUMN_TRACK_OFFER_ID, COLUMN_MESSAGE_TYPE, COLUMN_START_CITY,
            COLUMN_END_CITY, COLUMN_TRACK_DATE, COLUMN_AMOUNT_OF_MONEY, COLUMN_PEOPLE_COUNT,
            COLUMN_AUTOSTOP_USER, COLUMN_YANOSIK_USER, COLUMN_MESSAGE_DATE, COLUMN_IS_READ, COLUMN_YANOSIK_USER,
            TABLE_YANOSIK_USERS, ID, COLUMN_AUTOSTOP_USER, TABLE_AUTOSTOP_USERS, ID
    );
    /**
     * Yanosik user rows, where the remote id and nick together identify a user for findUserId. The
     * autostop users table below has the same shape with its own column names.
     */
    private static final String CREATE_YANOSIK_USERS_TABLE = String.format(Locale.getDefault(),
            "CREATE TABLE IF NOT EXISTS %s (" +
                    "  %s INTEGER PRIMARY KEY," +
                    "   %s INTEGER," +
                    "   %s TEXT," +
                    "   %s TEXT" +
                    " )",
            TABLE_YANOSIK_USERS, ID, COLUMN_YANOSIK_USER_ID, COLUMN_YANOSIK_NICK, COLUMN_YANOSIK_PHONE
    );
    private static final String CREATE_AUTOSTOP_USERS_TABLE = String.format(Locale.getDefault(),
            "CREATE TABLE IF NOT EXISTS %s (" +
                    "  %s INTEGER PRIMARY KEY," +
                    "   %s INTEGER," +
                    "   %s TEXT," +
                    "   %s TEXT" +
                    " )",
            TABLE_AUTOSTOP_USERS, ID, COLUMN_AUTOSTOP_USER_ID, COLUMN_AUTOSTOP_NICK, COLUMN_AUTOSTOP_PHONE
    );
    /**
     * Used only by onUpgrade, which drops all four tables before recreating them.
     */
    private static final String DROP_MESSAGES_TABLE = String.format(Locale.getDefault(),
            "DROP TABLE IF EXISTS %s", TABLE_MESSAGES);
    private static final String DROP_OFFERS_TABLE = String.format(Locale.getDefault(),
            "DROP TABLE IF EXISTS %s", TABLE_OFFERS);
    private static final String DROP_YANOSIK_USERS_TABLE = String.format(Locale.getDefault(),
            "DROP TABLE IF EXISTS %s", TABLE_YANOSIK_USERS);
    private static final String DROP_AUTOSTOP_USERS_TABLE = String.format(Locale.getDefault(),
            "DROP TABLE IF EXISTS %s", TABLE_AUTOSTOP_USERS);
    /**
     * Volatile so the double-checked locking in getInstance never sees a partly built instance.
     */
    private static volatile AutostopTrackDatabase instance = null;
    /**
     * Shared writable handle, null until open() is called; each query and insert dereferences it
     * directly.
     */
    private SQLiteDatabase db;

    /**
     * Double-checked locking: the unlocked null check skips the lock once the instance exists, and
     * the locked check stops two threads from both building one.
     */
    public static AutostopTrackDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AutostopTrackDatabase.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's, so the long-lived
                    // singleton holds no shorter-lived context.
                    instance = new AutostopTrackDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Private so instances come only from getInstance; the null factory selects the default cursor
     * factory.
     */
    private AutostopTrackDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs on the first getWritableDatabase call for a new file. User tables are created before
     * the message and offer tables whose foreign keys name them.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_AUTOSTOP_USERS_TABLE);
        sqLiteDatabase.execSQL(CREATE_YANOSIK_USERS_TABLE);
        sqLiteDatabase.execSQL(CREATE_MESSAGES_TABLE);
        sqLiteDatabase.execSQL(CREATE_OFFERS_TABLE);
    }

    /**
     * Version change handling discards everything: all four tables are dropped and rebuilt empty,
     * so no stored message, offer or user survives.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL(DROP_MESSAGES_TABLE);
        sqLiteDatabase.execSQL(DROP_OFFERS_TABLE);
        sqLiteDatabase.execSQL(DROP_AUTOSTOP_USERS_TABLE);
        sqLiteDatabase.execSQL(DROP_YANOSIK_USERS_TABLE);
        onCreate(sqLiteDatabase);
    }

    /**
     * A downgrade is handled exactly like an upgrade, which wipes and recreates the schema.
     */
    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    }

    /**
     * Synchronized so concurrent callers open the handle once. Repeated calls are no-ops once db
     * is set.
     */
    public synchronized void open() {
        if (db == null) {
            db = getWritableDatabase();
        }
    }

    /**
     * Deletes every message and offer row; the user tables are kept.
     */
    public void clear() {
        // Uses the handle from open(), so calling this before open() fails with a
        // NullPointerException.
        db.delete(TABLE_MESSAGES, null, null);
        db.delete(TABLE_OFFERS, null, null);
    }

    /**
     * Returns the _id of an existing matching row, the new row id, or -1 when db.insert fails, for
     * example when start or end city is null and violates NOT NULL. Because a match returns early,
     * inserting the same message twice creates no duplicate.
     */
    public long insertMessage(AutostopMessage message) {
        long messageId = findMessageId(message);
        if (messageId > -1) {
            return messageId;
        }
        // User rows are resolved before the message row so the message can store their local _id.
        // They are written even when the message insert later fails.
        long autostopUserId = findOrInsertUser(message.getAutostopUser(), false);
        long yanosikUserId = findOrInsertUser(message.getYanosikUser(), true);
        ContentValues values = new ContentValues();
        values.put(COLUMN_TRACK_OFFER_ID, message.getTrackOfferId());
        // Stores the numeric code of the type; getMessageType() must be non-null, or getCode
        // throws.
        values.put(COLUMN_MESSAGE_TYPE, message.getMessageType().getCode());
        values.put(COLUMN_START_CITY, message.getStartCity());
        values.put(COLUMN_END_CITY, message.getEndCity());
        values.put(COLUMN_TRACK_DATE, message.getTrackDate());
        values.put(COLUMN_AMOUNT_OF_MONEY, message.getAmountOfMoney());
        values.put(COLUMN_PEOPLE_COUNT, message.getPeopleCount());
        // A user that could not be found or stored (-1) leaves the column out, so it is stored as
        // NULL, and the joins in the read queries then skip this row.
        if (autostopUserId > -1) {
            values.put(COLUMN_AUTOSTOP_USER, autostopUserId);
        }
        if (yanosikUserId > -1) {
            values.put(COLUMN_YANOSIK_USER, yanosikUserId);
        }
        values.put(COLUMN_MESSAGE_DATE, message.getMessageDate());
        // Falls through to this only when findMessageId found nothing.
        return db.insert(TABLE_MESSAGES, null, values);
    }

    /**
     * Same flow as insertMessage, but it checks for duplicates in and writes to the offers table,
     * so the same message can exist once in each table.
     */
    public long insertOffer(AutostopMessage message) {
        long messageId = findOfferId(message);
        Logger.logInfo("Offer id: " + messageId);
        if (messageId > -1) {
            return messageId;
        }
        long autostopUserId = findOrInsertUser(message.getAutostopUser(), false);
        long yanosikUserId = findOrInsertUser(message.getYanosikUser(), true);
        ContentValues values = new ContentValues();
        values.put(COLUMN_TRACK_OFFER_ID, message.getTrackOfferId());
        values.put(COLUMN_MESSAGE_TYPE, message.getMessageType().getCode());
        values.put(COLUMN_START_CITY, message.getStartCity());
        values.put(COLUMN_END_CITY, message.getEndCity());
        values.put(COLUMN_TRACK_DATE, message.getTrackDate());
        values.put(COLUMN_AMOUNT_OF_MONEY, message.getAmountOfMoney());
        values.put(COLUMN_PEOPLE_COUNT, message.getPeopleCount());
        if (autostopUserId > -1) {
            values.put(COLUMN_AUTOSTOP_USER, autostopUserId);
        }
        if (yanosikUserId > -1) {
            values.put(COLUMN_YANOSIK_USER, yanosikUserId);
        }
        values.put(COLUMN_MESSAGE_DATE, message.getMessageDate());
        return db.insert(TABLE_OFFERS, null, values);
    }

    /**
     * Duplicate key for messages is offer id + type code + message date; returns the first
     * matching _id, or -1 when none match.
     */
    private long findMessageId(AutostopMessage message) {
        String[] columns = {ID};
        // All three values are bound as strings; the columns' INTEGER affinity makes SQLite
        // compare them as numbers.
        Cursor cur = db.query(TABLE_MESSAGES, columns, String.format(Locale.getDefault(), "%s = ? AND %s = ? AND %s = ?",
                COLUMN_TRACK_OFFER_ID, COLUMN_MESSAGE_TYPE, COLUMN_MESSAGE_DATE),
                new String[]{String.valueOf(message.getTrackOfferId()), String.valueOf(message.getMessageType().getCode()), String.valueOf(message.getMessageDate())},
                null, null, null);
        return getFirstLong(cur, columns[0]);
    }

    /**
     * Offers counterpart of findMessageId, with the same three-column key and -1 for no match.
     */
    private long findOfferId(AutostopMessage message) {
        String[] columns = {ID};
        Cursor cur = db.query(TABLE_OFFERS, columns, String.format(Locale.getDefault(), "%s = ? AND %s = ? AND %s = ?",
                COLUMN_TRACK_OFFER_ID, COLUMN_MESSAGE_TYPE, COLUMN_MESSAGE_DATE),
                new String[]{String.valueOf(message.getTrackOfferId()), String.valueOf(message.getMessageType().getCode()), String.valueOf(message.getMessageDate())},
                null, null, null);
        return getFirstLong(cur, columns[0]);
    }

    /**
     * Returns -1 without touching the database when the user has no positive id or no nick. For
     * example, id 0 with nick "a" gives -1, and id 5 with an empty nick gives -1. Otherwise it
     * returns the existing row _id or inserts a new row.
     */
    private long findOrInsertUser(AutostopPlanningUser user, boolean yanosik) {
        // The lookup runs only for a usable user, so findUserId never binds a zero id or empty
        // nick.
        long id = user.getId() <= 0 || TextUtils.isEmpty(user.getNick()) ? -1 : findUserId(user, yanosik);
        // The same usability test is repeated here so an unusable user returns the -1 from above
        // instead of being inserted.
        if (id > -1 || user.getId() <= 0 || TextUtils.isEmpty(user.getNick())) {
            return id;
        }
        ContentValues values = new ContentValues();
        String phoneCol = yanosik ? COLUMN_YANOSIK_PHONE : COLUMN_AUTOSTOP_PHONE;
        String userIdCol = yanosik ? COLUMN_YANOSIK_USER_ID : COLUMN_AUTOSTOP_USER_ID;
        // The flag picks the column set: true writes to the Yanosik users table, false to the
        // autostop users table.
        values.put(yanosik ? COLUMN_YANOSIK_NICK : COLUMN_AUTOSTOP_NICK, user.getNick());
        values.put(phoneCol, user.getPhone());
        values.put(userIdCol, user.getId());
        // Returns the new local _id, or -1 if the insert fails.
        return db.insert(yanosik ? TABLE_YANOSIK_USERS : TABLE_AUTOSTOP_USERS, null, values);
    }

    /**
     * A match needs both remote id and nick, so a known id with a changed nick finds nothing and
     * findOrInsertUser inserts a second row.
     */
    private long findUserId(AutostopPlanningUser user, boolean yanosik) {
        String[] columns = {ID};
        Cursor cur = db.query(yanosik ? TABLE_YANOSIK_USERS : TABLE_AUTOSTOP_USERS, columns,
                String.format(Locale.getDefault(), "%s = ? AND %s = ?",
                        (yanosik ? COLUMN_YANOSIK_USER_ID : COLUMN_AUTOSTOP_USER_ID),
                        (yanosik ? COLUMN_YANOSIK_NICK : COLUMN_AUTOSTOP_NICK)
                ),
                new String[]{String.valueOf(user.getId()), user.getNick()}, null, null, null
        );
        return getFirstLong(cur, columns[0]);
    }

    /**
     * Returns one more than the latest message_date across both tables. With messages up to 1500
     * and offers up to 1700 it gives 1701, and with both tables empty it gives 1.
     */
    public long nextMessageDate() {
        String[] columns = {COLUMN_MESSAGE_DATE};
        Cursor cur = db.query(TABLE_MESSAGES, columns, null, null, null, null, COLUMN_MESSAGE_DATE + " DESC", String.valueOf(1));
        String[] columns2 = {COLUMN_MESSAGE_DATE};
        Cursor cur2 = db.query(TABLE_OFFERS, columns2, null, null, null, null, COLUMN_MESSAGE_DATE + " DESC", String.valueOf(1));
        // Each query sorts by date descending with limit 1, so the first row is that table's
        // maximum. An empty table yields the default 0.
        long first1 = getFirstLongOrDefault(cur, columns[0], 0);
        long first2 = getFirstLongOrDefault(cur2, columns2[0], 0);
        // On a tie, first2 wins; for example, 1500 and 1500 return 1501, the same as either would.
        return first1 > first2 ? first1 + 1 : first2 + 1;
    }

    /**
     * -1 is the not-found marker that insertMessage, insertOffer and findOrInsertUser test with ">
     * -1".
     */
    private long getFirstLong(Cursor cursor, String column) {
        return getFirstLongOrDefault(cursor, column, -1);
    }

    /**
     * Reads only the first row and closes the cursor in every case. A null cursor or an empty
     * result returns defaultValue.
     */
    private long getFirstLongOrDefault(Cursor cursor, String column, long defaultValue) {
        long result = defaultValue;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = cursor.getLong(cursor.getColumnIndex(column));
                }
            } finally {
                // Closing in finally releases the cursor even if getLong throws, for example when
                // the column is absent and getColumnIndex returns -1.
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Lists messages for one route, newest message_date first, with both users attached. The inner
     * joins on both user tables leave out any message whose autostop_user or yanosik_user is NULL
     * or points at no row.
     */
    public List<AutostopMessage> getMessages(AutostopRoute route) {
        // Both user tables have an _id column, so each is aliased (autostop_real_id,
        // yanosik_real_id); readMessage looks these names up to compare them with the message's
        // stored references.
        String[] columns = {
                COLUMN_TRACK_OFFER_ID, COLUMN_MESSAGE_TYPE, COLUMN_START_CITY, COLUMN_END_CITY,
                COLUMN_AMOUNT_OF_MONEY, COLUMN_PEOPLE_COUNT, "a." + ID + " AS autostop_real_id",
                COLUMN_AUTOSTOP_USER_ID, COLUMN_AUTOSTOP_NICK, COLUMN_AUTOSTOP_PHONE,
                "y." + ID + " AS yanosik_real_id", COLUMN_YANOSIK_USER_ID,
                COLUMN_YANOSIK_NICK, COLUMN_YANOSIK_PHONE,
                COLUMN_MESSAGE_DATE, COLUMN_TRACK_DATE,
                COLUMN_AUTOSTOP_USER, COLUMN_YANOSIK_USER
        };
        // Every %s is filled by position: the first 18 take the select list, then the three
        // tables, the two join columns, and columns[2], columns[3] and columns[15] (start city,
        // end city, track date) for the bound filters.
        String queryString = String.format(Locale.getDefault(), "SELECT %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s " +
                        "FROM %s m, %s a, %s y " +
                        "WHERE m.%s = a." + ID + " AND m.%s = y." + ID + " AND m.%s = ? AND m.%s = ? AND m.%s = ? " +
                        "ORDER BY %s DESC",
                columns[0], columns[1], columns[2], columns[3], columns[4], columns[5], columns[6],
                columns[7], columns[8], columns[9], columns[10], columns[11], columns[12], columns[13],
                columns[14], columns[15], columns[16], columns[17],
                TABLE_MESSAGES, TABLE_AUTOSTOP_USERS, TABLE_YANOSIK_USERS, COLUMN_AUTOSTOP_USER,
                COLUMN_YANOSIK_USER, columns[2], columns[3], columns[15], COLUMN_MESSAGE_DATE
        );
        Logger.logInfo("Sql messages - " + queryString);
        // The route values are bound in the same order as the three ? placeholders: start city,
        // end city, track date.
        Cursor cursor = db.rawQuery(queryString, new String[]{route.getStartCity(), route.getEndCity(), String.valueOf(route.getTrackDate())});
        if (cursor == null) {
            return Collections.emptyList();
        }
        try {
            List<AutostopMessage> messages = new LinkedList<>();
            // readUser runs once per side on the same row, and readMessage then attaches the two
            // results.
            while (cursor.moveToNext()) {
                AutostopPlanningUser autostopUser = readUser(cursor, false);
                AutostopPlanningUser yanosikUser = readUser(cursor, true);
                AutostopMessage message = readMessage(cursor, autostopUser, yanosikUser);
                messages.add(message);
            }
            return messages;
        } finally {
            cursor.close();
        }
    }

    /**
     * Flags every offer row with this offer id as read, whatever its type or date, and returns the
     * number of rows changed (0 when none match).
     */
    public long markOfferRead(long trackOfferId) {
        String where = String.format(Locale.getDefault(), "%s = ?", COLUMN_TRACK_OFFER_ID);
        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_READ, 1);
        return db.update(TABLE_OFFERS, values, where, new String[]{String.valueOf(trackOfferId)});
    }

    /**
     * Messages counterpart of markOfferRead; returns how many message rows were flagged read.
     */
    public long markMessageRead(long trackOfferId) {
        Logger.logInfo("Autostop - updateMessage: " + trackOfferId);
        String where = String.format(Locale.getDefault(), "%s = ?", COLUMN_TRACK_OFFER_ID);
        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_READ, 1);
        return db.update(TABLE_MESSAGES, values, where, new String[]{String.valueOf(trackOfferId)});
    }

    /**
     * Lists unread offers for a route, newest first. Only the autostop user table is joined, so
     * offers without a stored autostop user are left out.
     */
    public List<AutostopMessage> getOffers(AutostopRoute route) {
        // Explicit argument indices (%1$s to %21$s) tie each placeholder to its argument.
        // Arguments 17 to 19 are the bound route filters, and 20 is the is_read column tested
        // against 1.
        String queryString = String.format(Locale.getDefault(), "SELECT %1$s, %2$s, %3$s, %4$s, %5$s, %6$s, %7$s, %8$s, %9$s, %10$s, %11$s, %12$s, %13$s " +
                        "FROM %14$s m, %15$s a " +
                        "WHERE m.%16$s = a." + ID + " AND m.%17$s = ? AND m.%18$s = ? AND m.%19$s = ? AND m.%20$s != 1" +
                        " ORDER BY %21$s DESC;",
                COLUMN_TRACK_OFFER_ID, COLUMN_MESSAGE_TYPE, COLUMN_START_CITY, COLUMN_END_CITY,
                COLUMN_AMOUNT_OF_MONEY, COLUMN_PEOPLE_COUNT, "a."
                        + ID + " AS autostop_real_id", COLUMN_AUTOSTOP_USER_ID, COLUMN_AUTOSTOP_NICK,
                COLUMN_AUTOSTOP_PHONE,
                COLUMN_MESSAGE_DATE, COLUMN_TRACK_DATE, COLUMN_AUTOSTOP_USER,
                TABLE_OFFERS, TABLE_AUTOSTOP_USERS, COLUMN_AUTOSTOP_USER, COLUMN_START_CITY, COLUMN_END_CITY,
                COLUMN_TRACK_DATE, COLUMN_IS_READ, COLUMN_MESSAGE_DATE);
        Logger.logInfo("Sql offers - " + queryString);
        Cursor cursor = db.rawQuery(queryString, new String[]{
                        route.getStartCity(), route.getEndCity(), String.valueOf(route.getTrackDate())}
        );
        if (cursor == null) {
            return Collections.emptyList();
        }
        try {
            List<AutostopMessage> messages = new LinkedList<>();
            while (cursor.moveToNext()) {
                AutostopPlanningUser autostopUser = readUser(cursor, false);
                // Passing null for the Yanosik user is allowed here: the select list has no
                // yanosik_real_id or yanosik_user column, so readMessage takes its branch that
                // sets an empty user and never reads this argument.
                AutostopMessage message = readMessage(cursor, autostopUser, null);
                messages.add(message);
            }
            return messages;
        } finally {
            cursor.close();
        }
    }

    /**
     * Sums all matching messages (read or not, with both users joined) and unread offers for the
     * route. For example, 3 messages and 2 unread offers give 5.
     */
    public long countMessages(AutostopRoute route) {
        String queryString = String.format(Locale.getDefault(), "SELECT COUNT(*) as message_count " +
                        "FROM %s m, %s a, %s y " +
                        "WHERE m.%s = a." + ID + " AND m.%s = y." + ID + " AND m.%s = ? AND m.%s = ? AND m.%s = ? " +
                        "ORDER BY %s DESC",
                TABLE_MESSAGES, TABLE_AUTOSTOP_USERS, TABLE_YANOSIK_USERS, COLUMN_AUTOSTOP_USER,
                COLUMN_YANOSIK_USER, COLUMN_START_CITY, COLUMN_END_CITY, COLUMN_TRACK_DATE, COLUMN_MESSAGE_DATE
        );
        String queryString2 = String.format(Locale.getDefault(), "SELECT COUNT(*) as message_count " +
                        "FROM %s m, %s a " +
                        "WHERE m.%s = a." + ID + " AND m.%s = ? AND m.%s = ? AND m.%s = ? AND m.%s != 1 " +
                        "ORDER BY %s DESC",
                TABLE_OFFERS, TABLE_AUTOSTOP_USERS, COLUMN_AUTOSTOP_USER, COLUMN_START_CITY,
                COLUMN_END_CITY, COLUMN_TRACK_DATE, COLUMN_IS_READ, COLUMN_MESSAGE_DATE
        );
        // One argument array serves both queries, since each binds start city, end city and track
        // date in that order.
        final String[] params = new String[]{route.getStartCity(), route.getEndCity(), String.valueOf(route.getTrackDate())};
        Cursor cursor = db.rawQuery(queryString, params);
        Cursor cursor2 = db.rawQuery(queryString2, params);
        // COUNT(*) returns a single row, so the default 0 is used only when a cursor is null.
        long count1 = getFirstLongOrDefault(cursor, "message_count", 0);
        long count2 = getFirstLongOrDefault(cursor2, "message_count", 0);
        return count1 + count2;
    }

    /**
     * Unlike countMessages, this also skips read messages, so it answers whether anything unread
     * exists for the route in either table.
     */
    public boolean hasMessages(AutostopRoute route) {
        String queryString = String.format(Locale.getDefault(), "SELECT COUNT(*) as message_count " +
                        "FROM %s m, %s a, %s y " +
                        "WHERE m.%s = a." + ID + " AND m.%s = y." + ID + " AND m.%s = ? AND m.%s = ? AND m.%s = ? AND m.%s != 1 " +
                        "ORDER BY %s DESC",
                TABLE_MESSAGES, TABLE_AUTOSTOP_USERS, TABLE_YANOSIK_USERS, COLUMN_AUTOSTOP_USER,
                COLUMN_YANOSIK_USER, COLUMN_START_CITY, COLUMN_END_CITY, COLUMN_TRACK_DATE, COLUMN_IS_READ, COLUMN_MESSAGE_DATE
        );
        String queryString2 = String.format(Locale.getDefault(), "SELECT COUNT(*) as message_count " +
                        "FROM %s m, %s a " +
                        "WHERE m.%s = a." + ID + " AND m.%s = ? AND m.%s = ? AND m.%s = ? AND m.%s != 1 " +
                        "ORDER BY %s DESC",
                TABLE_OFFERS, TABLE_AUTOSTOP_USERS, COLUMN_AUTOSTOP_USER, COLUMN_START_CITY,
                COLUMN_END_CITY, COLUMN_TRACK_DATE, COLUMN_IS_READ, COLUMN_MESSAGE_DATE
        );
        final String[] params = new String[]{route.getStartCity(), route.getEndCity(), String.valueOf(route.getTrackDate())};
        Cursor cursor = db.rawQuery(queryString, params);
        Cursor cursor2 = db.rawQuery(queryString2, params);
        long count1 = getFirstLongOrDefault(cursor, "message_count", 0);
        long count2 = getFirstLongOrDefault(cursor2, "message_count", 0);
        Logger.logError("Message count: " + count1 + ", offers count: " + count2);
        // True when either table has at least one unread match; 0 messages and 1 offer gives true.
        return count1 > 0 || count2 > 0;
    }

    /**
     * Builds one AutostopMessage from the current cursor row. The cursor must carry the message
     * columns, autostop_user and autostop_real_id, while the Yanosik columns are optional.
     */
    private AutostopMessage readMessage(Cursor cursor, AutostopPlanningUser autostopUser,
                                        AutostopPlanningUser yanosikUser) {
        AutostopMessage message = new AutostopMessage();
        message.setTrackOfferId(cursor.getLong(cursor.getColumnIndex(COLUMN_TRACK_OFFER_ID)));
        message.setMessageType(FeedbackType.fromCode(cursor.getInt(cursor.getColumnIndex(COLUMN_MESSAGE_TYPE))));
        message.setStartCity(cursor.getString(cursor.getColumnIndex(COLUMN_START_CITY)));
        message.setEndCity(cursor.getString(cursor.getColumnIndex(COLUMN_END_CITY)));
        message.setTrackDate(cursor.getLong(cursor.getColumnIndex(COLUMN_TRACK_DATE)));
        message.setAmountOfMoney(cursor.getInt(cursor.getColumnIndex(COLUMN_AMOUNT_OF_MONEY)));
        message.setPeopleCount(cursor.getInt(cursor.getColumnIndex(COLUMN_PEOPLE_COUNT)));
        // autostop_user is the local reference stored on the message, and autostop_real_id is the
        // _id of the joined user row; the two are compared below.
        long autostopUserId = cursor.getLong(cursor.getColumnIndex(COLUMN_AUTOSTOP_USER));
        int yanosikUserIdColumn = cursor.getColumnIndex(COLUMN_YANOSIK_USER);
        long autostopRealId = cursor.getLong(cursor.getColumnIndex("autostop_real_id"));
        int yanosikUserRealIdColumn = cursor.getColumnIndex("yanosik_real_id");
        // A joined user is only attached when the message's reference matches the joined row
        if (autostopUserId == autostopRealId) {
            message.setAutostopUser(autostopUser);
        } else {
            message.setAutostopUser(new AutostopPlanningUser());
        }
        // getColumnIndex returns -1 for a column the query did not select, so for offer rows both
        // indices are -1 and the else branch runs.
        if (yanosikUserRealIdColumn > -1 && yanosikUserIdColumn > -1) {
            long yanosikUserRealId = cursor.getLong(yanosikUserRealIdColumn);
            long yanosikUserId = cursor.getLong(yanosikUserIdColumn);
            if (yanosikUserId == yanosikUserRealId) {
                message.setYanosikUser(yanosikUser);
            } else {
                message.setYanosikUser(new AutostopPlanningUser());
            }
            Logger.logInfo("XX -> " +
                    "" + autostopUserId + " " + autostopUser.getId() + " ; " +
                    "" + yanosikUserId + " " + yanosikUser.getId()
            );
        } else {
            // Used for offers, which never join a Yanosik user, so callers get a non-null empty
            // user rather than null.
            message.setYanosikUser(new AutostopPlanningUser());
        }
        message.setMessageDate(cursor.getLong(cursor.getColumnIndex(COLUMN_MESSAGE_DATE)));
        return message;
    }


    /**
     * The flag selects which trio of id, nick and phone columns to read from the joined row; the
     * local variable names apply to both sides.
     */
    private AutostopPlanningUser readUser(Cursor cursor, boolean yanosik) {
        String yanosikIdCol = yanosik ? COLUMN_YANOSIK_USER_ID : COLUMN_AUTOSTOP_USER_ID;
        String yanosikNickCol = yanosik ? COLUMN_YANOSIK_NICK : COLUMN_AUTOSTOP_NICK;
        String yanosikPhoneCol = yanosik ? COLUMN_YANOSIK_PHONE : COLUMN_AUTOSTOP_PHONE;
        AutostopPlanningUser result = new AutostopPlanningUser();
        // The id set here is the remote user id column, not the local _id that findOrInsertUser
        // returned.
        result.setId(cursor.getLong(cursor.getColumnIndex(yanosikIdCol)));
        result.setNick(cursor.getString(cursor.getColumnIndex(yanosikNickCol)));
        result.setPhone(cursor.getString(cursor.getColumnIndex(yanosikPhoneCol)));
        return result;
    }
}
