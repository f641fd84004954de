/*
 * List adapter that pairs a fixed array of names with a same-length array of byte counts, one row
 * per name. TrafficServiceConnection and TrafficStatsReceiver replace the counts through
 * setValues, which redraws the list. Each row shows the name as its title and the count formatted
 * by TrafficStatisticsActivity.formatBytes as its subtitle. getCount follows names, so rows stay
 * aligned with values only while both arrays keep equal length.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;

class TrafficStatsAdapter extends BaseAdapter {

    private String[] names = null;
    private long[] values = null;
    private Context context = null;
    final TrafficStatisticsActivity activity;

    public TrafficStatsAdapter(TrafficStatisticsActivity a, Context context, String[] names, long[] values) {
        this.activity = a;

        // Null arrays become empty ones, so getCount returns 0 instead of throwing.
        if (names == null) {
            this.names = new String[0];
        } else {
            this.names = names;
        }

        if (values == null) {
            this.values = new long[0];
        } else {
            this.values = values;
        }

        this.context = context;
    }

    public void setValues(long[] values) {
        // Only the length of names is checked against the new array. A null array throws
        // NullPointerException here.
        if (this.names.length != values.length) {
            throw new IllegalArgumentException("Arrays are diffrent length: old.values.length != new.values.length");
        }

        this.values = values;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // Each call builds a fresh entry holding a copy of the long. Calling setValue on that
        // entry does not change the adapter's data.
        return new TrafficStatsEntry(this, names[position], values[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // check if cell already exists
        if (convertView == null) {
            // A holder is built only when a row view is first inflated. It is stored as the view's
            // tag so recycled views skip the findViewById lookups.
            holder = new ViewHolder(this);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(Layouts.list_simple_item_2, parent, false);

            holder.title = (TextView) convertView.findViewById(android.R.id.text1);
            holder.subtitle = (TextView) convertView.findViewById(android.R.id.text2);

            // The grey subtitle colour is set once per inflated view, and recycled views keep it.
            holder.subtitle.setTextColor(activity.getResources().getColor(android.R.color.darker_gray));

            convertView.setTag(holder);
        } else {
            // A recycled view always carries the holder set above, because this adapter inflates
            // every row it returns.
            holder = (ViewHolder) convertView.getTag();
        }

        // populate cell
        holder.title.setText(names[position]);
        holder.subtitle.setText(TrafficStatisticsActivity.formatBytes(values[position], false));

        return convertView;
    }
}
