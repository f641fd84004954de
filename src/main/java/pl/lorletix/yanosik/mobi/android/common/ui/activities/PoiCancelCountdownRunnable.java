package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class PoiCancelCountdownRunnable implements Runnable {
	final PoiCancelActivity activity;
	private final long seconds;
	

	PoiCancelCountdownRunnable(PoiCancelActivity activity, long seconds) {
		this.activity = activity;
		this.seconds = seconds;
		
	}

    public void run() {
        // Skipped while countdownText is null; e.g. 4 renders as "(4 s)".
        if (activity.countdownText != null)
            activity.countdownText.setText(String.format("(%s s)", seconds));
    }

}
