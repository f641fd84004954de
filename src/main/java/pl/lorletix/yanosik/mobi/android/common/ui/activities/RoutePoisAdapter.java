/*
 * Binds RoutePoiItem rows to a list layout and reuses recycled row views through a
 * RoutePoiViewHolder kept in each view's tag. Each bind first hides or clears every optional view.
 * It then turns on only what the row's type needs: a city label for start and end, a distance for
 * route segments. POI rows get a name, an advertised background with an optional discount, a type
 * icon and, for rated restaurants, stars. The activity supplies the resources and the context for
 * drawing the stars.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;
import pl.lorletix.yanosik.mobi.android.common.util.StarRating;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class RoutePoisAdapter extends ArrayAdapter<RoutePoiItem> {
	private LayoutInflater inflater;

	final RoutePoisActivity activity;

	public RoutePoisAdapter(RoutePoisActivity activity, Context context, List<RoutePoiItem> items) {
		super(context, Layouts.list_route_poi_item, items);

		this.activity = activity;

		// The inflater is built once from the adapter's context and reused for every new row.
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * NewApi is suppressed for setBackground, which is only reached on Jelly Bean and later.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RoutePoiItem item = getItem(position);
		// poi is only dereferenced in the POI branch, so other row types do not touch it.
		final RoutePoi poi = item.poi;
		final RoutePoiViewHolder holder;
		
		// A null convertView means there is no recycled row, so one is inflated and its children
		// are looked up once. Otherwise the holder from the tag already points at them.
		if (convertView == null) {
			convertView = inflater.inflate(Layouts.list_route_poi_item, parent, false);
			holder = new RoutePoiViewHolder(activity);
			holder.icon = (ImageView) convertView.findViewById(ViewIds.routePoi_icon);
			holder.distanceView = (TextView) convertView.findViewById(ViewIds.routePoi_distance);
			holder.cityView = (TextView) convertView.findViewById(ViewIds.routePoi_city);
			holder.container = (LinearLayout) convertView.findViewById(ViewIds.routePoi_container);
			holder.typeIcon = (ImageView) convertView.findViewById(ViewIds.routePoi_typeIcon);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.routePoi_name);
			holder.ratingView = convertView.findViewById(ViewIds.routePoi_rating);
			holder.rootLayout =(LinearLayout) convertView.findViewById(ViewIds.rootLayout);
			holder.discountView = (TextView) convertView.findViewById(ViewIds.restaurant_discount);
			convertView.setTag(holder);
		} else {
			holder = (RoutePoiViewHolder) convertView.getTag();
		}
		
		// Recycled rows keep whatever the previous item set, so every optional part is reset
		// before binding. Without this, a START row reusing a view from an advertised rated
		// restaurant would still show the red background, discount and stars.
		holder.container.setVisibility(View.GONE);
		holder.distanceView.setVisibility(View.GONE);
		holder.cityView.setVisibility(View.GONE);
		holder.ratingView.setVisibility(View.GONE);
		holder.rootLayout.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
		holder.discountView.setVisibility(View.GONE);
		holder.typeIcon.setImageDrawable(null);
		
		// Each branch sets the main icon, so it needs no reset. An item whose type matches no
		// branch keeps the recycled icon and text.
		if (item.type == RoutePoiType.START) {
			holder.icon.setImageResource(DrawableIds.route_start);
			holder.cityView.setVisibility(View.VISIBLE);
			holder.cityView.setText(item.label);
		} else if (item.type == RoutePoiType.END) {
			holder.icon.setImageResource(DrawableIds.route_end);
			holder.cityView.setVisibility(View.VISIBLE);
			holder.cityView.setText(item.label);
		} else if (item.type == RoutePoiType.ROUTE) {
			holder.icon.setImageResource(DrawableIds.route_dashed);
			holder.distanceView.setVisibility(View.VISIBLE);
			holder.distanceView.setText(item.distance);
		} else if (item.type == RoutePoiType.POI) {
			holder.container.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(DrawableIds.route_full);
			holder.nameView.setText(poi.getName());
			
			// Advertised POIs get the rounded red background. The API level picks the call,
			// because setBackground exists only from Jelly Bean and setBackgroundDrawable is the
			// older name.
			if (poi.isAdvertisedOnTheList()) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					holder.rootLayout.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.background_widget_rounded_red_default));
				} else {
					holder.rootLayout.setBackground(activity.getResources().getDrawable(DrawableIds.background_widget_rounded_red_default));
				}
				
				// A discount of 0 means none. For example, 15 is shown as "15%".
				if (poi.getRestaurantDiscount() != 0) {
					holder.discountView.setVisibility(View.VISIBLE);
					holder.discountView.setText(poi.getRestaurantDiscount() + "%");
				}
			}
			
			// Only restaurants and petrol stations set typeIcon; other stop types leave it
			// cleared.
			if (poi.getPoiType().equals(ServiceStopType.RESTAURANT)) {
				holder.typeIcon.setImageResource(DrawableIds.ic_restaurant);
				
				if (poi.hasRating()) {
					holder.ratingView.setVisibility(View.VISIBLE);
					int rating = poi.getRating();
					// StarRating splits the raw rating into a half-rounded value and a half-star
					// flag before drawing into ratingView.
					int halfRounded = StarRating.halfRounded(rating);
					boolean hasHalf = StarRating.hasHalfStar(rating);
					StarRating.showRating(activity.context, holder.ratingView, halfRounded, hasHalf);
				} else {
					holder.ratingView.setVisibility(View.GONE);
				}
			} else if (poi.getPoiType().equals(ServiceStopType.PETROL_STATION)) {
				holder.typeIcon.setImageResource(DrawableIds.ic_petrol_station);
			}
		}
		
		// Returns the same, possibly recycled, view with its holder still in the tag for the next
		// reuse.
		return convertView;
	}
}
