/*
 * Click handler for the notify button. It shows the POI report buttons, passing 10000, and builds
 * a GpsPosition from the last known location into lastGpsPosition for MapScreen.onPoiReceived.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;

class NotifyClickListener implements View.OnClickListener {

	final MapScreen mapScreen;

	NotifyClickListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void onClick(View v) {
		mapScreen.poiButtonsView.show(true, 10000);
		mapScreen.lastGpsPosition = new GpsPosition(LocationServiceControl.lastLocation);
	}
}
