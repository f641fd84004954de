/*
 * Click handler that hides the tap overlay and starts navigation to the coordinates last tapped,
 * as reported by the map view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;

class NavigateToTapListener implements View.OnClickListener {

	final MapScreen mapScreen;

	NavigateToTapListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void onClick(View view) {
		mapScreen.tapOverlay.hide();
		NaviManager.startNavigation(mapScreen.mapView.getTapCoordinates());
	}

}
