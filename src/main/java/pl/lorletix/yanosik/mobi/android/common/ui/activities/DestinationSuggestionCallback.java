/*
 * Fills the trip-destination field with the chosen geocode result's city name and puts the cursor
 * after it. Unlike the item-click and Go paths, it neither sets toPoint nor closes the suggestion
 * list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.services.geocode.OnResultSelectedListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class DestinationSuggestionCallback
implements OnResultSelectedListener {

	final AutostopTracksActivity owner;

	DestinationSuggestionCallback(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResultSelected(
			GeocodeDescription geocodeDescription
	) {
		owner.tripToView.setText(
				geocodeDescription.getCityName()
		);
		owner.tripToView.setSelection(
				geocodeDescription.getCityName().length()
		);
	}
}
