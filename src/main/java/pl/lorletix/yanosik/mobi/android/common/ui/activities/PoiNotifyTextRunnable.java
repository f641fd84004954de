/*
 * Runnable that sets the given string as the POI notify screen's type text when it runs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class PoiNotifyTextRunnable implements Runnable {
	final PoiNotifyActivity activity;
	private final String text;
	PoiNotifyTextRunnable(PoiNotifyActivity poiNotifyActivity, String text) {
		this.activity = poiNotifyActivity;
        this.text = text;
    }

    public void run() {
        activity.poiTypeText.setText(text);
    }
}
