/*
 * Posted to the UI thread when account creation fails. It hides the busy indicator and, if the
 * service supplied a non-empty message, shows that message in a dialog titled with the app name.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.ui.dialogs.MessageDialog;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;

class AccountFailedRunnable implements Runnable {

	final AccountStartCallback callback;
	
	private final String message;
	
	AccountFailedRunnable(AccountStartCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}
	
	@Override
	public void run() {
		Logger.logInfo("AccountStartActivity AccountFailed ");
		AccountStartActivity.busyIndicator.hide();
		// A null or empty message only hides the indicator, so the user sees no dialog.
		if (message != null && !message.equals("")) {
			new MessageDialog(callback.activity, message, callback.activity.getString(R.string.app_name)).show(2, 15);
		}
	}
	
}
