/*
 * Click handler for map_zoomOut that calls disableCompass on the map view and then shows the
 * navigation buttons.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

class ZoomOutListener implements View.OnClickListener {
	final MapScreen mapScreen;

	ZoomOutListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void onClick(View v) {
		mapScreen.mapView.disableCompass();
		mapScreen.guideManager.showButtons();
	}

}
