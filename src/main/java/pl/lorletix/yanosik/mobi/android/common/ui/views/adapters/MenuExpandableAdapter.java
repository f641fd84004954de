/*
 * Feeds a two-level menu to an expandable list from a list of MenuGroup objects, each holding
 * MenuItem children. Group and child views are inflated anew on every call. The group's stat
 * chooses the group layout, and the item's stats flag chooses the child layout. Optional views
 * such as the stat count, icon and badge are filled only when the chosen layout contains them. Ids
 * are plain positions and are not stable.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class MenuExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<MenuGroup> groups;

    public MenuExpandableAdapter(Context context, List<MenuGroup> menuGroups) {
        this.context = context;
        groups = menuGroups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes straight into the lists, so an invalid group or child position throws.
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MenuItem item = (MenuItem) groups.get(groupPosition).getItems().get(childPosition);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stat items use the stats child layout; others use the plain menu child layout.
        if (item.isStats()) {
            convertView = layoutInflater.inflate(Layouts.list_stats_child, parent, false);
        } else {
            convertView = layoutInflater.inflate(Layouts.list_menu_child, parent, false);
        }
        ((TextView) convertView.findViewById(ViewIds.listMenu_name)).setText(item.getTitle());
        ImageView imageView = (ImageView) convertView.findViewById(ViewIds.listMenu_image);
        // findViewById returns null when the inflated layout lacks the view, so each optional view
        // is checked before use.
        if (imageView != null) {
            imageView.setImageResource(item.getIconRes());
        }
        TextView stat = (TextView) convertView.findViewById(ViewIds.listMenu_stat);
        if (stat != null) {
            stat.setText(formatCount(item.getStat()));
        }
        TextView extraData = (TextView) convertView.findViewById(ViewIds.listMenu_extraData);
        if (extraData != null) {
            int extra = item.getExtraData();
            // The badge is set only for positive extra data; for example 3 is shown as " 3 ". The
            // MenuItem default of -1, and 0 too, leave the badge untouched.
            if (extra > 0) {
                extraData.setText(String.format(" %d ", Integer.valueOf(extra)));
                extraData.setVisibility(View.VISIBLE);
            }
            // Checked after the count, so for a new item the new-option string replaces any count
            // text.
            if (item.isNew()) {
                extraData.setText(context.getString(StringResources.menu_new_option));
                extraData.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Groups digits in thousands with the default locale's separator; for example 1234567 becomes
     * 1,234,567 where that separator is a comma.
     */
    private String formatCount(int count) {
        return new DecimalFormat("###,###").format(count);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MenuGroup group = groups.get(groupPosition);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A stat of -1, the MenuGroup default, picks the plain group layout; any other value picks
        // the stats layout, which shows the formatted count.
        if (group.getStat() == -1) {
            convertView = layoutInflater.inflate(Layouts.list_menu_group, parent, false);
        } else {
            convertView = layoutInflater.inflate(Layouts.list_menu_stats_group, parent, false);
        }
        ((TextView) convertView.findViewById(ViewIds.listMenu_groupName)).setText(group.getName());
        TextView stat = (TextView) convertView.findViewById(ViewIds.listMenu_stat);
        if (stat != null) {
            stat.setText(formatCount(group.getStat()));
        }
        ((ImageView) convertView.findViewById(ViewIds.listMenu_image)).setImageResource(group.getIconRes());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
