/*
 * List adapter for the thanks screen that builds one row per TextMessage. It reuses inflated rows
 * through ThanksViewHolder tags and fills the icon, user name, date and time by parsing the
 * message text with a regular expression.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;

/**
 * Thanks list adapter
 */
class ThanksAdapter extends ArrayAdapter<TextMessage> {

    final ThanksActivity activity;
    private LayoutInflater inflater;

    public ThanksAdapter(ThanksActivity activity, Context context, List<TextMessage> list) {
        super(context, 0, list);
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextMessage message = getItem(position);
        ThanksViewHolder holder;
        // A new row is inflated only when the list offers no recycled one; its child views are
        // looked up once and stored as the row's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_widget_thanks, parent, false);
            holder = new ThanksViewHolder(activity);
            holder.icon = (ImageView) convertView.findViewById(R.id.thanks_icon);
            holder.user = (TextView) convertView.findViewById(R.id.thanks_user);
            holder.date = (TextView) convertView.findViewById(R.id.thanks_date);
            holder.time = (TextView) convertView.findViewById(R.id.thanks_time);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries a holder from an earlier call, so no view lookups are
            // needed.
            holder = (ThanksViewHolder) convertView.getTag();
        }

        // Expects four parts separated by #, the second and fourth numeric; for example "Thanks
        // user#3#x#7" gives group 1 "Thanks user" and group 2 "3".
        Pattern pattern = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        Matcher m = pattern.matcher(message.getText());
        if (m.find()) {
            // Group 2 is the code that picks the icon; groups 3 and 4 must match but are not read.
            int type = Integer.parseInt(m.group(2));
            // The user name shown is the second space-separated word of group 1, e.g. "user" from
            // "Thanks user", or the whole of group 1 when it holds no second word.
            String[] words = m.group(1).split(" ");
            String name = words.length > 1 ? words[1] : m.group(1);
            holder.icon.setImageResource(PoiType.fromCode(type).getIconResource());
            holder.user.setText(name);
            // The stored timestamp is scaled by 1000 into milliseconds for Date, so a stored 60
            // becomes 60000.
            Date date = new Date(message.getTimestamp() * 1000L);
            // Date and time are formatted with the device's default locale.
            holder.date.setText(dateFormat.format(date));
            holder.time.setText(timeFormat.format(date));
        }

        return convertView;
    }
}
