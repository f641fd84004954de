/*
 * When run, redraws the thanks activity's views, with no page-only branch, unlike
 * TextMessageRefreshRunnable.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class ThanksTextRefreshRunnable implements Runnable {

	final ThanksTextActivity activity;
	
	ThanksTextRefreshRunnable(ThanksTextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.refreshViews();
	}
}
