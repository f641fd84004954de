/*
 * Clock listener for the POI notify screen: each tick shows the remaining seconds as the title
 * text, so 5 becomes "5s", and the finish callback closes the activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class PoiNotifyCallback implements ClockListener {
	final PoiNotifyActivity activity;
	
	PoiNotifyCallback(PoiNotifyActivity poiNotifyActivity) {
		this.activity = poiNotifyActivity;
	}

    public void onTick(int seconds) {
        activity.setTitleText(String.valueOf(seconds) + "s");
    }

    public void onFinish() {
        activity.finish();
    }
}
