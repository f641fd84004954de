/*
 * Handles the Go key on the trip-destination field. It takes the adapter's first result as the
 * destination point, fills the field with its city name, closes the suggestion list and hides the
 * keyboard.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DestinationEditorActionListener implements TextView.OnEditorActionListener {

	final AutostopTracksActivity owner;

	DestinationEditorActionListener(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean returnVal = false;
		if (actionId == EditorInfo.IME_ACTION_GO) {
			// Go is reported as handled even when there are no results, so in that case the key
			// does nothing else.
			returnVal = true;
			if (owner.tripToAdapter.countRealResults() > 0) {
				owner.toPoint = owner.tripToAdapter.firstResult();
				owner.tripToView.setText(owner.toPoint.getCityName());
				// Puts the cursor after the last character of the name.
				owner.tripToView.setSelection(owner.toPoint.getCityName().length());
				owner.tripToView.dismissDropDown();

				AutostopTracksActivity.hideKeyboard(owner, owner.tripToView);
			}
		}
		return returnVal;
	}
}
