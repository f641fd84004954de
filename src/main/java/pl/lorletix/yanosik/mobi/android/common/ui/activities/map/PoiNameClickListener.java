/*
 * Dialog button listener that saves the coordinates given at construction as a favourite place,
 * then dismisses the dialog. The favourite is named with the text typed into the EditText.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

class PoiNameClickListener implements DialogInterface.OnClickListener {
	private final EditText text;
	private final Activity activity;
	private final Coordinates coordinates;

	PoiNameClickListener(EditText editText, Activity activity,
			Coordinates latLon) {
		this.text = editText;
		this.activity = activity;
		this.coordinates = latLon;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// The text is read at click time, so edits made while the dialog is open are used.
		String name = text.getText().toString();
		FavouritePlaces.saveFavourite(activity, coordinates, name);
		dialogInterface.dismiss();
	}
}
