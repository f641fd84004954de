/*
 * Forwards AccountListener results to AccountStartActivity by posting AccountCreatedRunnable or
 * AccountFailedRunnable through runOnUiThread, so their view work runs on the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountListener;

class AccountStartCallback implements AccountListener {

	final AccountStartActivity activity;
	
	AccountStartCallback(AccountStartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess() {
		activity.runOnUiThread(new AccountCreatedRunnable(this));
	}
	
	@Override
	public void onError(String errorMessage) {
		// The error text is passed through unchanged; AccountFailedRunnable decides whether to
		// show it.
		activity.runOnUiThread(new AccountFailedRunnable(this, errorMessage));
	}
	
}
