/*
 * Screen listing received thanks: onCreate reads the thanks rows from the message database, turns
 * each into a TextMessage, keeps those typed THANKS and hands the list to ThanksAdapter.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;

public class ThanksActivity extends BasePreferenceActivity {


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Assigned before super.onCreate, so any read of it during the base class setup already sees
    // true.
    firstRunDone = true;
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_thanks);

    setTitle(R.string.thanks_title);

    final TextMessageDb db = new TextMessageDb(YanosikApplication.getAppContext());
    List<TextMessage> list = new ArrayList<TextMessage>();

    Cursor cursor = db.getThanksMessages();
    // moveToFirst returns false for an empty result, which leaves an empty list and an empty
    // screen.
    if (cursor != null && cursor.moveToFirst()) {
      do {
        // Each row is copied, column by name, into a fresh message.
        TextMessage message = new TextMessage("");
        message.setTimestamp(cursor.getLong(cursor.getColumnIndex("insert_time")));
        message.setSender(cursor.getString(cursor.getColumnIndex("title")));
        message.setText(cursor.getString(cursor.getColumnIndex("message")));
        message.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        message.setType(MessageType.fromCode(cursor.getInt(cursor.getColumnIndex("type"))));
        // Rows whose type code maps to anything other than THANKS are dropped, even though the
        // query asks for thanks messages.
        if (message.getType() == MessageType.THANKS) {
          list.add(message);
        }
      } while (cursor.moveToNext());
    }
    cursor.close();
    // The cursor and database are closed before the list is shown; the adapter holds only the
    // messages built here.
    db.close();

    ListView listView = (ListView) findViewById(R.id.thanks_list);
    listView.setAdapter(new ThanksAdapter(ThanksActivity.this, ThanksActivity.this, list));
  }
}
