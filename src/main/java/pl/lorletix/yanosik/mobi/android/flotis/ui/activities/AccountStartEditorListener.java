/*
 * Starts account creation when the soft keyboard reports the Send action, by calling
 * onCreateAccount with a null view.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AccountStartEditorListener implements TextView.OnEditorActionListener {

	final AccountStartActivity activity;
	
	AccountStartEditorListener(AccountStartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			activity.onCreateAccount(null);
		}
		// Returning false leaves the event unconsumed, so the editor's default handling still runs
		// after the call.
		return false;
	}

}
