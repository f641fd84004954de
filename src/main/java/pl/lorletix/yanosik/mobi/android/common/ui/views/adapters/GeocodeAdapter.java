/*
 * Feeds an expandable list in which each group is a RouteGroup and each child is one of its
 * GeocodeDescription points. Group rows show a name, an icon and a point count. Child rows show
 * the place and get one small listener object per button, each holding this adapter, the positions
 * and the place. Those listeners report through the shared listener field, and the up button also
 * reorders groups directly. editMode chooses between map buttons and rearrange/delete buttons;
 * setEditMode only stores the flag, so rows change when they are next built.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

import java.util.List;

public class GeocodeAdapter extends BaseExpandableListAdapter {

    private Context context;
    private boolean editMode;


    /**
     * The caller's list, stored as passed. Button listeners read and reorder it and removeChild
     * removes from it, so every change needs notifyDataSetChanged before it shows.
     */
    List<RouteGroup> groups;
    /**
     * Null until setListener is called. ChildButton, ChildEdit, ChildShowOnMap and MoveUp
     * listeners check it for null first; ChildDelete calls it directly.
     */
    ItemChangeListener listener;

    public GeocodeAdapter(Context context, List<RouteGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getPoints().get(childPosition);
    }

    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final GeocodeDescription p = (GeocodeDescription) getChild(
                groupPosition, childPosition);

        LayoutInflater infalInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call instead of reusing convertView, so the
        // CENTER_VERTICAL rules and visibilities set below always start from the layout defaults.
        convertView = infalInflater.inflate(Layouts.list_geocode_child_item, null);

        ImageView imgView = (ImageView) convertView.findViewById(ViewIds.listGeocodeChild_image);
        // getLabel() is used as a drawable resource id.
        imgView.setImageResource(p.getLabel());

        TextView text1 = (TextView) convertView.findViewById(ViewIds.listGeocodeChild_text1);
        TextView text2 = (TextView) convertView.findViewById(ViewIds.listGeocodeChild_text2);
        TextView text3 = (TextView) convertView.findViewById(ViewIds.listGeocodeChild_text3);
        TextView text4 = (TextView) convertView.findViewById(ViewIds.listGeocodeChild_text4);

        String name = p.getName();
        // A name that is null, empty or only spaces goes to the address branch. Otherwise the name
        // alone is shown at 17 sp with icon and text centred vertically, and the other three lines
        // are hidden but keep their space.
        if (name != null && !name.trim().equals("")) {
            text1.setText(p.getName());
            text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            text2.setVisibility(View.INVISIBLE);
            text3.setVisibility(View.INVISIBLE);
            text4.setVisibility(View.INVISIBLE);

            RelativeLayout.LayoutParams img = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
            img.addRule(RelativeLayout.CENTER_VERTICAL);
            RelativeLayout.LayoutParams txt1 = (RelativeLayout.LayoutParams) text1.getLayoutParams();
            txt1.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            text1.setText(p.getCityName());
            text2.setText(p.getPlaceName());
            text3.setText(p.getRegion());
            text4.setText(p.getDistrict());
            text1.setVisibility(View.VISIBLE);
            text2.setVisibility(View.VISIBLE);
            text3.setVisibility(View.VISIBLE);
            text4.setVisibility(View.VISIBLE);
        }
        ImageButton imageButton = (ImageButton) convertView.findViewById(ViewIds.listGeocodeChild_button);
        imageButton.setOnClickListener(new ChildButtonClickListener(this, p, groupPosition, childPosition));

        View imageButtonEdit = convertView.findViewById(ViewIds.listGeocodeChild_buttonEdit);
        // Edit is hidden for user places and POIs, though its listener is still attached below.
        if (p.getPlaceType() == PlaceKind.USER_PLACE || p.getPlaceType() == PlaceKind.POI)
            imageButtonEdit.setVisibility(View.INVISIBLE);
        else
            imageButtonEdit.setVisibility(View.VISIBLE);
        imageButtonEdit.setOnClickListener(new ChildEditClickListener(this, p, groupPosition, childPosition));
        convertView.findViewById(ViewIds.listGeocodeChild_buttonShowOnMap).setOnClickListener(new ChildShowOnMapClickListener(this, p, groupPosition, childPosition));

        // Edit mode swaps the map button block for the rearrange block and shows delete; otherwise
        // rearrange and delete are both GONE.
        if (editMode) {
            convertView.findViewById(ViewIds.listGeocodeChild_buttonsMap).setVisibility(View.GONE);
            convertView.findViewById(ViewIds.listGeocodeChild_buttonsRearrange).setVisibility(View.VISIBLE);

            View deleteButton = convertView.findViewById(ViewIds.listGeocodeChild_buttonDelete);
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new ChildDeleteClickListener(this, groupPosition, childPosition, p));

            View buttonUp = convertView.findViewById(ViewIds.listGeocodeChild_buttonUp);
            View buttonDown = convertView.findViewById(ViewIds.listGeocodeChild_buttonDown);
            // The position comes from an equality search, which finds the first equal point. Only
            // the ends change button state: in [A,B,C], A gets up off and down on, C gets up on
            // and down off, and B keeps the layout defaults. A single point gets both buttons off.
            int index = groups.get(groupPosition).getPoints().indexOf(p);
            // pierwszy
            if (index == 0)
            {
                buttonUp.setEnabled(false);
                buttonDown.setEnabled(true);
            }
            // ostatni
            if (index == groups.get(groupPosition).getPoints().size() - 1)
            {
                if (index==0)
                    buttonUp.setEnabled(false);
                else
                    buttonUp.setEnabled(true);
                buttonDown.setEnabled(false);
            }
            // Both buttons receive the indexOf position and the adapter's child position; the down
            // button uses ItemSwapListener.
            buttonUp.setOnClickListener(new MoveUpClickListener(this, groupPosition, index, p, childPosition));
            buttonDown.setOnClickListener(new ItemSwapListener(this, groupPosition, index, p, childPosition));
        } else {
            convertView.findViewById(ViewIds.listGeocodeChild_buttonsMap).setVisibility(View.VISIBLE);
            convertView.findViewById(ViewIds.listGeocodeChild_buttonsRearrange).setVisibility(View.GONE);
            convertView.findViewById(ViewIds.listGeocodeChild_buttonDelete).setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {

        List<GeocodeDescription> points = groups.get(groupPosition).getPoints();
        // A group without a point list counts as empty.
        return points == null ? 0 : points.size();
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
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        RouteGroup group = (RouteGroup) getGroup(groupPosition);
        // Group rows reuse convertView when one is given, unlike child rows.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(Layouts.list_geocode_group_item, null);
        }

        TextView name = (TextView) convertView.findViewById(ViewIds.listGeocodeGroup_name);
        name.setText(group.getName());

        ImageView imgView = (ImageView) convertView.findViewById(ViewIds.listGeocodeGroup_image);
        // getCount() is used as the icon's drawable resource id, not as the shown count.
        imgView.setImageResource(group.getCount());
        // The count label is written only when a point list exists; for example, 3 points shows
        // "(3)".
        if (group.getPoints() != null) {
            TextView count = (TextView) convertView.findViewById(ViewIds.listGeocodeGroup_count);
            count.setText("(" + group.getPoints().size() + ")");
        }
        return convertView;
    }


    /**
     * Removes the point at position index2 in group index; an out-of-range position is logged and
     * ignored. It does not notify the list, so the caller must call notifyDataSetChanged.
     */
    public void removeChild(int index, int index2) {
        try {
            groups.get(index).getPoints().remove(index2);
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setListener(ItemChangeListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
    }

}
