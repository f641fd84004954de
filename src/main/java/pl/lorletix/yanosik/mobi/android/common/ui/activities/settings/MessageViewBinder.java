/*
 * Binds cursor columns of a message row to its views. Time and date text come from a timestamp in
 * seconds, and the title is styled by the read flag. The icon is chosen from the read state or,
 * for thanks messages, from a POI type code embedded in the message text. Views with any other id
 * are left alone and the method returns false for them. The regex is supplied by
 * MessagesPagerAdapter, which passes the same instance to every binder it creates.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.database.Cursor;
import android.support.v4.widget.as;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StyleIds;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class MessageViewBinder implements as {
    final MessagesActivity activity;
    /**
     * Expects four '#'-separated parts, where group 2 and group 4 are all digits; group 2 holds
     * the POI type code.
     */
    private Pattern pattern;

    public MessageViewBinder(MessagesActivity activity, Pattern pattern) {
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    public boolean a(View view, Cursor cursor, int colIdx) {
        boolean res = true;
        int id = view.getId();
        if (id == ViewIds.message_time) {
            TextView tview = (TextView) view;
            long dt = cursor.getLong(colIdx);
            // The column holds seconds, so it is scaled to milliseconds; for example, 1000 becomes
            // 1000000 ms.
            Date date = new Date(dt * 1000);
            tview.setText(activity.timeFormat.format(date));
        } else if (id == ViewIds.message_date) {
            TextView tview = (TextView) view;
            long dt = cursor.getLong(colIdx);
            Date date = new Date(dt * 1000);
            tview.setText(activity.dateFormat.format(date));
        } else if (id == ViewIds.message_title) {
            TextView tview = (TextView) view;
            tview.setText(cursor.getString(colIdx));
            // The read flag is looked up by name because colIdx points at the title column here.
            int read = cursor.getInt(cursor.getColumnIndex("read"));
            boolean r = read != 0;
            if (r) {
                tview.setTextAppearance(activity, StyleIds.TextView_Message);
            } else {
                tview.setTextAppearance(activity, StyleIds.TextView_Message_Unread);
            }
        } else if (id == ViewIds.message_image) {
            ImageView ImgView = (ImageView) view;
            // The image view is mapped to the read column, but its icon also depends on the type
            // and message columns, which are looked up by name.
            int read = cursor.getInt(cursor.getColumnIndex("read"));
            boolean r = read != 0;
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            if (MessageType.fromCode(type) == MessageType.THANKS) {
                String message = cursor.getString(cursor.getColumnIndex("message"));
                // Example: the message 'x#7#y#3' matches, group 2 is '7', and PoiType.fromCode(7)
                // supplies the icon.
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    String typeStr = matcher.group(2);
                    // Group 2 is all digits, but a run of digits too long for an int makes
                    // parseInt throw NumberFormatException.
                    int code = Integer.parseInt(typeStr);
                    // Unit 1 is dip, so 24 dp is converted to pixels; at a density of 2.0 the icon
                    // becomes 48 by 48 px.
                    ImgView.getLayoutParams().width = (int)TypedValue.applyDimension(1, 24F, activity.getResources().getDisplayMetrics());
                    ImgView.getLayoutParams().height = (int)TypedValue.applyDimension(1, 24F, activity.getResources().getDisplayMetrics());
                    ImgView.setAdjustViewBounds(true);
                    ImgView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
                    ImgView.setImageResource(PoiType.fromCode(code).getIconResource());
                } else if (r) {
                    ImgView.setImageResource(DrawableIds.ic_menu_messages_read);
                } else {
                    ImgView.setImageResource(DrawableIds.ic_menu_messages);
                }
            } else if (r) {
                ImgView.setImageResource(DrawableIds.ic_menu_messages_read);
            } else {
                ImgView.setImageResource(DrawableIds.ic_menu_messages);
            }
        } else {
            res = false;
        }
        return res;
    }
}
