/*
 * Caches the child views of one route POI row, so a recycled row is rebound without repeated
 * findViewById lookups. The adapter stores it as the row view's tag.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RoutePoiViewHolder {
	ImageView icon;
	TextView distanceView;
	TextView cityView;
	
	LinearLayout container;
	LinearLayout rootLayout;
	
	ImageView typeIcon;
	TextView nameView;
	View ratingView;
	
	TextView discountView;
	
	final RoutePoisActivity activity;
	
	RoutePoiViewHolder(RoutePoisActivity activity) {
		this.activity = activity;
	}
}
