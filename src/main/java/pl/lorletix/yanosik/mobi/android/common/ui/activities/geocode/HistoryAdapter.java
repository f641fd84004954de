/*
 * Shows the geocode history as a list of section headers and places. Each ListItem is either a
 * HEADER, drawn as a row that cannot be clicked, with an icon and a text resource, or an ITEM,
 * drawn as a place with an icon and up to five text lines. Both kinds use one layout: getView
 * hides every panel and then shows the one the type needs, keeping the views in a
 * GeocodeHistoryViewHolder tag. The two view types let the list recycle header rows only for
 * headers and place rows only for places.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class HistoryAdapter extends ArrayAdapter<ListItem> {

    private LayoutInflater inflater;
    private String query = "";

    public HistoryAdapter(Context context, List<ListItem> places) {
        super(context, 0, places);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers map to 0 and every other item to 1. Both values must stay below the count
        // returned by getViewTypeCount.
        ItemType type = getItem(position).getType();
        return (type == ItemType.HEADER) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values that getItemViewType can return.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled so they cannot be clicked or selected; an item whose type is
        // null counts as enabled.
        ItemType type = getItem(position).getType();
        return (type != ItemType.HEADER);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = getItem(position);

        GeocodeHistoryViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled row is given; the holder avoids repeated
            // findViewById calls when the row is bound again.
            convertView = inflater.inflate(Layouts.list_geocode_history_item, parent, false);
            holder = new GeocodeHistoryViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(ViewIds.geocode_image);
            holder.description = (LinearLayout) convertView.findViewById(ViewIds.geocode_description);
            holder.text1 = (TextView) convertView.findViewById(ViewIds.geocode_text1);
            holder.text2 = (TextView) convertView.findViewById(ViewIds.geocode_text2);
            holder.text3 = (TextView) convertView.findViewById(ViewIds.geocode_text3);
            holder.text4 = (TextView) convertView.findViewById(ViewIds.geocode_text4);
            holder.text5 = (TextView) convertView.findViewById(ViewIds.geocode_text5);
            holder.headerLayout = (LinearLayout) convertView.findViewById(ViewIds.geocode_header);
            holder.headerIcon = (ImageView) convertView.findViewById(ViewIds.geocode_header_icon);
            holder.headerText = (TextView) convertView.findViewById(ViewIds.geocode_header_text);

            convertView.setTag(holder);
        } else {
            holder = (GeocodeHistoryViewHolder) convertView.getTag();
        }

        // A recycled row may have shown either kind, so all three panels start hidden. An item
        // with a null type leaves the row blank.
        holder.icon.setVisibility(View.GONE);
        holder.description.setVisibility(View.GONE);
        holder.headerLayout.setVisibility(View.GONE);

        if (item.getType() == ItemType.HEADER){
            holder.headerLayout.setVisibility(View.VISIBLE);
            // Both values are resource ids from the ListItem, so setText resolves a string
            // resource.
            holder.headerIcon.setImageResource(item.getIconRes());
            holder.headerText.setText(item.getTextRes());
        }

        if (item.getType() == ItemType.ITEM) {

            GeocodeDescription place = item.getPlace();
            // Logs each place as it is bound, using its toString.
            Logger.logInfo("GeocodeHistoryAdapter - " + place.toString());

            holder.icon.setVisibility(View.VISIBLE);
            holder.description.setVisibility(View.VISIBLE);
            holder.text1.setVisibility(View.VISIBLE);
            holder.text2.setVisibility(View.VISIBLE);
            holder.text3.setVisibility(View.VISIBLE);
            holder.text4.setVisibility(View.VISIBLE);
            holder.text5.setVisibility(View.VISIBLE);

            holder.icon.setImageResource(place.getIcon());

            // With a non-blank name the row shows the name, the place name if present and the
            // region on line four. Otherwise it shows the city, the place name if present, the
            // region and the district. Blank means empty after trimming.
            String label = place.getName();
            if (label != null && !label.trim().equals("")) {
                holder.text1.setText(place.getName());
                if(place.getPlaceName() != null && !place.getPlaceName().trim().equals("")) {
                    holder.text2.setVisibility(View.VISIBLE);
                    holder.text2.setText(place.getPlaceName());
                }else{
                    holder.text2.setVisibility(View.GONE);
                }
                holder.text3.setVisibility(View.GONE);
                holder.text4.setText(place.getRegion());
                holder.text5.setVisibility(View.GONE);
            } else {
                holder.text1.setText(place.getCityName());
                if(place.getPlaceName() != null && !place.getPlaceName().trim().equals("")) {
                    holder.text2.setVisibility(View.VISIBLE);
                    holder.text2.setText(place.getPlaceName());
                }else{
                    holder.text2.setVisibility(View.GONE);
                }
                holder.text3.setText(place.getRegion());
                holder.text4.setText(place.getDistrict());
                holder.text5.setVisibility(View.GONE);
            }

            // A user place keeps only the first line, whichever branch filled it.
            if(place.getPlaceType() == PlaceKind.USER_PLACE){
                holder.text2.setVisibility(View.GONE);
                holder.text3.setVisibility(View.GONE);
                holder.text4.setVisibility(View.GONE);
                holder.text5.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
