/*
 * Runnable that stops the cancel screen's countdown and then finishes the activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class PoiCancelFinishRunnable implements Runnable {
	final PoiCancelActivity activity;
	
	PoiCancelFinishRunnable (PoiCancelActivity activity) {
		this.activity = activity;
	}

    public void run() {
        activity.countdown.stop();
        activity.finish();
    }
}
