/*
 * Dashboard widget for thanks messages. The constructor reads stored messages from the local
 * message database and keeps those of type THANKS, while count and limit come from a
 * ThanksResponse when parseResponse is called. Until that call, the counters hold the values set
 * at the end of the constructor. The widget always reports its data as ready and never claims
 * availability for a network message.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import android.database.Cursor;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.ThanksResponse;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class ThanksWidgetModel extends WidgetModel {
    /**
     * Holds the THANKS messages collected in the constructor; getThanks returns this same list.
     */
    private List<TextMessage> thanks = new ArrayList<>();
    private int count = 0;
    private int limit = 0;

    public ThanksWidgetModel() {
        super.setWidgetType(WidgetType.THANKS_WIDGET);
        TextMessageDb dbHelper = new TextMessageDb(YanosikApplication.getAppContext());
        Cursor cursor = dbHelper.getThanksMessages();
        // Once rowsRead reaches 2, continue jumps straight to moveToNext, so only the first two
        // rows are read, and rows of other types still count toward the two.
        if (cursor != null && cursor.moveToFirst()) {
            int rowsRead = 0;
            do {
                if (rowsRead == 2) {
                    continue;
                } else {
                    TextMessage m = new TextMessage("");
                    // Each field is looked up by column name, so the cursor from getThanksMessages
                    // must carry insert_time, title, message, url and type.
                    m.setTimestamp(cursor.getLong(cursor.getColumnIndex("insert_time")));
                    m.setSender(cursor.getString(cursor.getColumnIndex("title")));
                    m.setText(cursor.getString(cursor.getColumnIndex("message")));
                    m.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    m.setType(MessageType.fromCode(cursor.getInt(cursor.getColumnIndex("type"))));
                    // A row whose type code maps to anything other than THANKS is built and
                    // logged, but it is not kept.
                    if (m.getType() == MessageType.THANKS) thanks.add(m);
                    Logger.logInfo("ThanksWidgetModel - " + m.toString() + " cursor: " + cursor.toString());
                    rowsRead++;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
        // for test purposes
        this.count = 7;
        this.limit = 34;
    }

    @Override
    public void parseResponse(DashboardWidgetData response) throws dw {
        // Replaces the count and limit set earlier with the values decoded from the widget's raw
        // data; if decoding throws, both fields keep their previous values.
        ThanksResponse thanksResponse = ThanksResponse.parse(response.getData());
        this.count = thanksResponse.getCount();
        this.limit = thanksResponse.getLimit();
    }

    @Override
    public boolean isAvailable(NetworkMessage message) {
        return false;
    }

    @Override
    public boolean isDataReady() {
        return true;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public List<TextMessage> getThanks() {
        return thanks;
    }
}
