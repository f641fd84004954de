/*
 * One row of the route POI list. Its type decides which of label, distance or poi the adapter
 * displays.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;

class RoutePoiItem {
	String label;
	String distance;
	RoutePoiType type;
	RoutePoi poi;
	
	final RoutePoisActivity activity;
	
	RoutePoiItem(RoutePoisActivity activity) {
		this.activity = activity;
	}
}
