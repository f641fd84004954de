/*
 * Click handler for a row in the message list. It reads the row's id, title, text, link and type
 * from the cursor at the clicked position, marks the message read in the store, refreshes the
 * pager, and opens MessageActivity with those values.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.MessageType;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessagesActivity activity;

    MessageItemClickListener(MessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor c = (Cursor) parent.getItemAtPosition(position);
        // getColumnIndexOrThrow throws IllegalArgumentException when a required column is absent
        // from the cursor.
        int idx = c.getColumnIndexOrThrow("_id");
        int messageId = c.getInt(idx);

        idx = c.getColumnIndexOrThrow("title");
        String title = c.getString(idx);

        idx = c.getColumnIndexOrThrow("message");
        String message = c.getString(idx);

        idx = c.getColumnIndexOrThrow("url");
        String url = c.getString(idx);

        idx = c.getColumnIndex("type");
        MessageType type = MessageType.fromCode(c.getInt(idx));

        activity.messageStore.markAsRead(messageId);
        // The pager adapter returns POSITION_NONE, so this call rebuilds the pages and the row
        // just opened is redrawn with its read style.
        activity.pagerAdapter.notifyDataSetChanged();
        MessageActivity.show(activity, url, title, message, type);
    }
}
