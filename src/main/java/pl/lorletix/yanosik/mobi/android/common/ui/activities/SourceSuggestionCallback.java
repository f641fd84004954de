/*
 * Fills the trip-start field with the chosen geocode result's city name and puts the cursor after
 * it. Unlike the item-click and Go paths, it neither sets fromPoint nor closes the suggestion
 * list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.services.geocode.OnResultSelectedListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class SourceSuggestionCallback
implements OnResultSelectedListener {

	final AutostopTracksActivity owner;

	SourceSuggestionCallback(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResultSelected(
			GeocodeDescription geocodeDescription
	) {
		owner.tripFromView.setText(
				geocodeDescription.getCityName()
		);
		owner.tripFromView.setSelection(
				geocodeDescription.getCityName().length()
		);
	}
}
