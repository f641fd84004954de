/*
 * Lists settings entries, inflating a fresh row with title and icon for every position. Callers
 * can also look up the class each entry targets.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class SettingsAdapter extends ArrayAdapter<MenuEntry> {
    private Context context;
    private List<MenuEntry> items;

    public SettingsAdapter(Context context, List<MenuEntry> items) {
        super(context, Layouts.list_setting, items);
        this.context = context;
        // The same list is given to ArrayAdapter and kept here; getView and getTargetClass read it
        // by position.
        this.items = items;
    }

    public Class<?> getTargetClass(int position) {
        // An invalid position throws from List.get.
        return this.items.get(position).getTargetClass();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row.
        View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(Layouts.list_setting, parent, false);
        TextView nameText = (TextView) view.findViewById(ViewIds.list_setting_name);
        ImageView image = (ImageView) view.findViewById(ViewIds.list_setting_image);
        MenuEntry item = this.items.get(position);
        nameText.setText(item.getTitle());
        image.setImageResource(item.getIconRes());
        return view;
    }
}
