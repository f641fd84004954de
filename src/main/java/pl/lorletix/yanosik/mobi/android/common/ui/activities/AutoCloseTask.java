/*
 * Timer task that finishes the given highway info activity when it fires; being a TimerTask, it
 * runs on the Timer's background thread rather than the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import java.util.TimerTask;

class AutoCloseTask extends TimerTask {
	
	final HighwayInfoActivity activity;
	AutoCloseTask(HighwayInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.finish();
	}

}
