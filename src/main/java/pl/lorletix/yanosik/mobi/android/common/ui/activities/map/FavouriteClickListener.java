/*
 * Click handler for the tap menu that hides the tap overlay and opens the add-favourite dialog for
 * the coordinates last tapped on the map.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

class FavouriteClickListener implements View.OnClickListener {

	final MapScreen mapScreen;

	FavouriteClickListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void onClick(View v) {
		mapScreen.tapOverlay.hide();
		Coordinates coords = mapScreen.mapView.getTapCoordinates();
		FavouritePlaces.showAddFavouriteDialog(mapScreen.activity, coords);
	}
}
