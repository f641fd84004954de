/*
 * List adapter that turns each POI into a list_poi_item row, and every row gets a type icon, a
 * distance text and a direction arrow. Poi instances with a non-blank nick also show the nick, a
 * half-star rating and the time since the last notify. Other Poi instances hide the user block and
 * show the type label instead. Auto-stop POIs then override both cases with the auto-stop user's
 * nick and description and hide the rating.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.PoiAlertView2;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.StarRating;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class PoiListAdapter extends ArrayAdapter<AbstractPoi> {
	final PoiListActivity activity;
	
    /**
     * The same list that is passed to the superclass; getView reads rows from it directly by
     * position.
     */
    private List<AbstractPoi> items;

    public PoiListAdapter(PoiListActivity activity, Context context, List<AbstractPoi> objects) {
        super(context, Layouts.list_poi_item, objects);
        this.activity = activity;
        this.items = objects;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so every row starts from the
        // layout defaults, which the visibility branches below rely on.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(pl.lorletix.yanosik.mobi.android.resources.Layouts.list_poi_item, parent, false);
        ImageView image = (ImageView) view.findViewById(ViewIds.poiItem_image);

        TextView tvNick = (TextView) view.findViewById(ViewIds.poiItem_nick);
        TextView tvTime = (TextView) view.findViewById(ViewIds.poiItem_time);
        TextView tvDistance = (TextView) view.findViewById(ViewIds.poiItem_distance);
        TextView poiNameTv = (TextView) view.findViewById(ViewIds.poiItem_poiName);
        Arrow arrowView = (Arrow) view.findViewById(ViewIds.poiItem_arrow);
        AbstractPoi poi = items.get(position);

        // getPoiType2 supplies the icon here and also the type for the auto-stop check below.
        image.setImageResource(poi.getPoiType2().getIconResource());

        if (poi instanceof Poi) {
        	Poi currPoi = (Poi)poi;
        	String nick = currPoi.getNick();
        	// A nick that is null, empty or only whitespace counts as absent.
        	if (nick != null && !nick.trim().equals("")) {
        		tvNick.setText(nick);

                int rating = currPoi.getRating();
                // halfRounded and hasHalfStar both take the raw rating, and together they decide
                // how many stars to draw and whether a half star is added.
                int localRating = StarRating.halfRounded(rating);
                
                boolean localRatingResult = StarRating.hasHalfStar(rating);
                StarRating.showRating(getContext(), view, localRating, localRatingResult);
        		
        		long lastNotify = currPoi.getLastNotify();
        		tvTime.setText(PoiAlertView2.formatTimeAgo(getContext(), lastNotify));
        	} else {
        		// INVISIBLE, unlike GONE, keeps the user block's space in the row while the type
        		// label is shown in its place.
        		view.findViewById(ViewIds.poiItem_userView).setVisibility(View.INVISIBLE);
        		poiNameTv.setText(currPoi.getPoiType2().getLabel(getContext()));
        		
        		poiNameTv.setVisibility(View.VISIBLE);
        	}
        	
        	// Checked after the nick branch so auto-stop rows always show the auto-stop user's
        	// nick and description (in the time field), re-show the user view and hide the rating, whatever the nick check
        	// did.
        	if(poi.getPoiType2().equals(PoiType.AUTOSTOPPOI)) {
        		tvNick.setText(currPoi.getAutoStopUser().getNick());
        		tvTime.setText(currPoi.getAutoStopUser().getDescription());
        		
        		
        		view.findViewById(ViewIds.poiItem_userView).setVisibility(View.VISIBLE);
        		tvNick.setVisibility(View.VISIBLE);
        		tvTime.setVisibility(View.VISIBLE);
        		// poiRating is the rating view filled by showRating; it is hidden here even if the
        		// nick branch filled it.
        		view.findViewById(ViewIds.poiRating).setVisibility(View.GONE);
        	}
        }
        
        // Distance text and arrow are set for every row, so non-Poi items get only the icon plus
        // these.
        DistanceFormatter callback = new DistanceFormatter();
        tvDistance.setText(callback.formatDistance(poi.getDistance2()));
        arrowView.setDirection(poi.getCourse2());
        arrowView.setDistance(poi.getDistance2());
        return view;
    }
}
