/*
 * Handles the Go key on the trip-start field. It takes the adapter's first result as the start
 * point, fills the field with its city name, closes the suggestion list and hides the keyboard.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SourceEditorActionListener implements TextView.OnEditorActionListener {

	final AutostopTracksActivity owner;

	SourceEditorActionListener(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean returnVal = false;
		if (actionId == EditorInfo.IME_ACTION_GO) {
			// Go is reported as handled even when there are no results, so in that case the key
			// does nothing else.
			returnVal = true;
			if (owner.tripFromAdapter.countRealResults() > 0) {
				owner.fromPoint = owner.tripFromAdapter.firstResult();
				owner.tripFromView.setText(owner.fromPoint.getCityName());
				// Puts the cursor after the last character of the name.
				owner.tripFromView.setSelection(owner.fromPoint.getCityName().length());
				owner.tripFromView.dismissDropDown();

				AutostopTracksActivity.hideKeyboard(owner, owner.tripFromView);
			}
		}
		return returnVal;
	}
}
