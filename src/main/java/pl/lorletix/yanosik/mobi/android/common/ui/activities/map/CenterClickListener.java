/*
 * Click handler that puts the map view into direction mode and then shows the navigation buttons
 * again.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

class CenterClickListener implements View.OnClickListener {
	final MapScreen mapScreen;

	CenterClickListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void onClick(View v) {
		mapScreen.mapView.setDirectionMode(true);
		mapScreen.guideManager.showButtons();
	}

}
