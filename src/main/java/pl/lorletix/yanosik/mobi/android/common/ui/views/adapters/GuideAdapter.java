/*
 * Shows guide items in a list. A GuideViewHolder stored in each row's tag lets recycled rows skip
 * the findViewById lookups. Each bind sets the HTML text, distance and icon, and shows the
 * road-number view only when the item has a non-empty number.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ui.views.RoadNumberView;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class GuideAdapter extends ArrayAdapter<GuideItem> {
    private LayoutInflater inflater;

    public GuideAdapter(Context context, List<GuideItem> items) {
        super(context, Layouts.list_guide, items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GuideViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle; the holder's views are
        // looked up once here and kept in the tag.
        if (view == null) {
            view = inflater.inflate(Layouts.list_guide, parent, false);
            viewHolder = new GuideViewHolder(this);
            viewHolder.nameText = (TextView) view.findViewById(ViewIds.list_guide_text);
            viewHolder.roadNumberView = (RoadNumberView) view.findViewById(ViewIds.list_guide_road_number);
            viewHolder.distanceText = (TextView) view.findViewById(ViewIds.list_guide_distance);
            viewHolder.imageView = (ImageView) view.findViewById(ViewIds.list_guide_image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GuideViewHolder) view.getTag();
        }
        GuideItem item = getItem(position);
        // Html.fromHtml renders the item's markup into styled text.
        viewHolder.nameText.setText(Html.fromHtml(item.getHtmlText()));
        viewHolder.distanceText.setText(item.getDistance());
        viewHolder.imageView.setImageResource(item.getIconRes());
        String number = item.getRoadNumber();
        // Visibility is set in both branches because a recycled row may still show the road number
        // from its previous item; null and empty both hide it.
        if (number == null || number.length() == 0) {
            viewHolder.roadNumberView.setVisibility(View.GONE);
        } else {
            viewHolder.roadNumberView.setText(number);
            viewHolder.roadNumberView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
