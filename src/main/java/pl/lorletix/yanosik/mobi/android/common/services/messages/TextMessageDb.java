/*
 * Stores received text messages in a local SQLite table and serves them by type. saveMessages
 * inserts a batch as unread rows stamped in seconds. The query methods return open cursors, counts
 * or the newest message, and getLatest also marks that newest row read. SQL errors are logged and
 * become null or zero results rather than being thrown.
 */
package pl.lorletix.yanosik.mobi.android.common.services.messages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TextMessageDb extends SQLiteOpenHelper {
    public TextMessageDb(Context context) {
        // Schema version 8; an existing version 7 database goes through onUpgrade when first
        // opened.
        super(context, "yanosik_db_messages", (SQLiteDatabase.CursorFactory) null, 8);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
        try {
            // read holds 0 for unread and 1 once markAsRead has run.
            database.execSQL("CREATE TABLE messages(_id integer primary key autoincrement, insert_time integer, title text, message text, url text, type integer DEFAULT 0, read integer ) ");
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            Logger.logWarning("onUpgrade " + oldVersion + " " + newVersion);
            // Only the step from 7 to 8 is handled, by adding the type column; any other pair of
            // versions leaves the table unchanged.
            if (oldVersion == 7 && newVersion == 8) {
                database.execSQL("ALTER TABLE messages ADD COLUMN type integer DEFAULT 0");
            }
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public void saveMessages(List<TextMessage> messages) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            for (TextMessage textMessage : messages) {
                ContentValues contentValues = new ContentValues();
                // insert_time is in seconds since the epoch, so rows saved in the same second
                // share a value. Every row starts unread, and the sender goes into the title
                // column.
                contentValues.put("insert_time", Long.valueOf(System.currentTimeMillis() / 1000));
                contentValues.put("title", textMessage.getSender());
                contentValues.put("message", textMessage.getText());
                contentValues.put("url", textMessage.getUrl());
                contentValues.put("read", (Integer) 0);
                contentValues.put("type", Integer.valueOf(textMessage.getType().getCode()));
                // insert signals failure by returning -1 rather than throwing, so a failed row
                // does not stop the loop.
                writableDatabase.insert("messages", null, contentValues);
            }
            writableDatabase.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public Cursor getNormalMessages() {
        Cursor cursorRawQuery = null;
        try {
            // Returns all columns of normal messages, newest insert_time first, or null if the
            // query failed. Neither the cursor nor the database is closed here, so the caller owns
            // both.
            cursorRawQuery = getReadableDatabase().rawQuery("SELECT * FROM messages WHERE type = " + MessageType.NORMAL.getCode() + " ORDER BY insert_time DESC", null);
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return cursorRawQuery;
    }

    public Cursor getThanksMessages() {
        Cursor cursorRawQuery = null;
        try {
            // Same query as getNormalMessages, filtered on the thanks code.
            cursorRawQuery = getReadableDatabase().rawQuery("SELECT * FROM messages WHERE type = " + MessageType.THANKS.getCode() + " ORDER BY insert_time DESC", null);
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return cursorRawQuery;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void close() {
        try {
            // getWritableDatabase opens, creating or upgrading if needed, before closing, so this
            // works even when nothing is open yet.
            getWritableDatabase().close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public int countUnreadNormal() {
        int i = 0;
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            Cursor cursorRawQuery = readableDatabase.rawQuery("SELECT COUNT(*) FROM messages WHERE read = 0 AND type = " + MessageType.NORMAL.getCode(), null);
            // COUNT(*) always yields exactly one row, so moveToFirst followed by getInt(0) reads
            // the total. If an SQLException is thrown, i stays 0.
            cursorRawQuery.moveToFirst();
            i = cursorRawQuery.getInt(0);
            cursorRawQuery.close();
            readableDatabase.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return i;
    }

    public int countNormal() {
        int i = 0;
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            // Counts normal messages whether read or not.
            Cursor cursorRawQuery = readableDatabase.rawQuery("SELECT COUNT(*) FROM messages WHERE type = " + MessageType.NORMAL.getCode(), null);
            cursorRawQuery.moveToFirst();
            i = cursorRawQuery.getInt(0);
            cursorRawQuery.close();
            readableDatabase.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return i;
    }

    public int countThanks() {
        int i = 0;
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            Cursor cursorRawQuery = readableDatabase.rawQuery("SELECT COUNT(*) FROM messages WHERE type = " + MessageType.THANKS.getCode(), null);
            cursorRawQuery.moveToFirst();
            i = cursorRawQuery.getInt(0);
            cursorRawQuery.close();
            readableDatabase.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return i;
    }

    public void markAsRead(int id) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("read", (Integer) 1);
            // Sets read to 1 for the row with this _id; the logged count is 0 when no such row
            // exists.
            int iUpdate = writableDatabase.update("messages", contentValues, "_id = " + id, null);
            Logger.logError("---> setMessageRead (affected rows): " + iUpdate);
            writableDatabase.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public TextMessage getLatestNormal() {
        return getLatest(MessageType.NORMAL);
    }

    public TextMessage getLatestThanks() {
        return getLatest(MessageType.THANKS);
    }

    // Reads the newest message of the given type and marks it as read
    private TextMessage getLatest(MessageType type) {
        TextMessage textMessage = null;
        // Holds the id of the row found, with 0 meaning none; autoincrement ids start at 1, so 0
        // never names a real row.
        int i = 0;
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            // Newest is chosen by _id rather than insert_time, so among rows saved in the same
            // second the last inserted wins.
            Cursor cursorRawQuery = readableDatabase.rawQuery("SELECT _id, title, message, url, type FROM messages WHERE type = " + type.getCode() + " ORDER BY _id DESC LIMIT 1", null);
            if (cursorRawQuery == null || !cursorRawQuery.moveToFirst()) {
                textMessage = null;
                i = 0;
            } else {
                i = cursorRawQuery.getInt(0);
                textMessage = new TextMessage("");
                textMessage.setSender(cursorRawQuery.getString(1));
                textMessage.setText(cursorRawQuery.getString(2));
                textMessage.setUrl(cursorRawQuery.getString(3));
                textMessage.setType(MessageType.fromCode(cursorRawQuery.getInt(4)));
            }
            cursorRawQuery.close();
            readableDatabase.close();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        // markAsRead opens its own writable database after the readable one above was closed. An
        // empty table or a failed query skips it.
        if (i != 0) {
            markAsRead(i);
        }
        Logger.logInfo("TextMessageDb - " + (textMessage != null ? textMessage.toString() : "null"));
        return textMessage;
    }
}
