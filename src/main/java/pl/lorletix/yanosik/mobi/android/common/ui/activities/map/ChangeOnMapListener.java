/*
 * Click handler for the tap menu that hides the tap overlay, then opens ChangeOnMapActivity for
 * the coordinates last tapped on the map. It passes those coordinates as the "ex_coords" extra and
 * then runs the slide-in-from-right transition helper.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ChangeOnMapActivity;

class ChangeOnMapListener implements View.OnClickListener {

	final MapScreen mapScreen;

	ChangeOnMapListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void onClick(View v) {
		mapScreen.tapOverlay.hide();
		Coordinates coords = mapScreen.mapView.getTapCoordinates();
		Intent i = new Intent(mapScreen.activity, ChangeOnMapActivity.class);
		i.putExtra("ex_coords", coords);
		mapScreen.activity.startActivity(i);
		ActivityUtils.transitionSlideInRight(mapScreen.activity);
	}
}
