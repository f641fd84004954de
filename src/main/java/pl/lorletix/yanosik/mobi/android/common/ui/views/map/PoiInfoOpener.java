/*
 * Touch element callback that opens PoiInfoActivity for a tapped map element, passing its
 * description as poi_info_url plus its latitude and longitude. MapServiceConnection registers it
 * with the touch service, and HybridMapView.pauseMap removes it.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.touch.ElementListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.touch.MapElement;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.PoiInfoActivity;

class PoiInfoOpener implements ElementListener {

	final HybridMapView owner;

	PoiInfoOpener(HybridMapView showview) {
		owner = showview;
	}

	@Override
	public void onElementTouched(MapElement fakeElement) {
		Intent intent = new Intent(owner.getContext(), PoiInfoActivity.class);
		intent.putExtra("poi_info_url", fakeElement.getDescription());
		intent.putExtra("poi_info_latitude", fakeElement.getCoordinates()
				.getLatitude());
		intent.putExtra("poi_info_longitude", fakeElement.getCoordinates()
				.getLongitude());
		owner.getContext().startActivity(intent);
	}

}
