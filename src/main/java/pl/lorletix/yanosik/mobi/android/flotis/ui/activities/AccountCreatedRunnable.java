/*
 * Runs on the UI thread after account creation succeeds. It reports RESULT_OK to the caller,
 * closes the start screen and hides the busy indicator.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.app.Activity;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class AccountCreatedRunnable implements Runnable {

	final AccountStartCallback callback;
	
	AccountCreatedRunnable(AccountStartCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		Logger.logInfo("AccountStartActivity Account Created ");
		callback.activity.setResult(Activity.RESULT_OK);
		callback.activity.finish();
		// busyIndicator is static on AccountStartActivity, so it is reached through the class
		// rather than through the callback's activity.
		AccountStartActivity.busyIndicator.hide();
	}
}
