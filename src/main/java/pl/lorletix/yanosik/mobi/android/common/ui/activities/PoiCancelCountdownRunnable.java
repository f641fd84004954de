/*
 * Runnable that writes the remaining whole seconds into the POI cancel screen's timer text.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class PoiCancelCountdownRunnable implements Runnable {
	final PoiCancelActivity activity;
	private final long seconds;
	

	PoiCancelCountdownRunnable(PoiCancelActivity activity, long seconds) {
		this.activity = activity;
		this.seconds = seconds;
		
	}

    public void run() {
        // Skipped while timerText is null; e.g. 4 renders as "(4 s)".
        if (activity.timerText != null)
            activity.timerText.setText(String.format("(%s s)", seconds));
    }

}
