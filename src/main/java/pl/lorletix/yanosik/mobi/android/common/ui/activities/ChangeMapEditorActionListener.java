/*
 * Lets the keyboard's send action submit the map change report through the activity's sendChange,
 * the same entry point the send button uses.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The send action on the keyboard of the last field sends the report, as the send button does.
 */
class ChangeMapEditorActionListener implements TextView.OnEditorActionListener {

	final ChangeOnMapActivity activity;

	ChangeMapEditorActionListener(ChangeOnMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			activity.sendChange();
			// Returning true consumes the action; any other action returns false and keeps the
			// keyboard's default handling.
			return true;
		}
		return false;
	}
}
