/*
 * Opens PoiInfoActivity when a list row is tapped and that row is a POI. Start, end and route rows
 * ignore taps.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.PoiInfoActivity;

class RoutePoiItemClickListener implements AdapterView.OnItemClickListener {

	final RoutePoisActivity activity;
	
	RoutePoiItemClickListener(RoutePoisActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final RoutePoiItem item = activity.adapter.getItem(position);
		final RoutePoi routePoi = item.poi;
		
		// Only POI rows lead anywhere. Every other type returns without starting an activity.
		if (item.type == RoutePoiType.POI) {
			final Intent intent = new Intent(activity.context, PoiInfoActivity.class);
			
			// getPoiId is cast to int before getPoiUrl builds the info URL. The position travels
			// as separate latitude and longitude extras under these keys.
			intent.putExtra("poi_info_url", AppRegistry.getServerUrls().getPoiUrl((int) routePoi.getPoiId()));
			intent.putExtra("poi_info_latitude", routePoi.getPosition().getLatitude());
			intent.putExtra("poi_info_longitude", routePoi.getPosition().getLongitude());
			
			activity.context.startActivity(intent);
		}
	}
}
