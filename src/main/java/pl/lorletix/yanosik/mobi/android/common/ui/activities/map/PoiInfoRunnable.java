/*
 * Runnable that loads the page for a stored POI name into PoiInfoActivity when it runs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

class PoiInfoRunnable implements Runnable {

	private final String poiName;
	final PoiInfoActivity activity;

	PoiInfoRunnable(PoiInfoActivity poiInfoActivity, String string) {
		activity = poiInfoActivity;
		poiName = string;
	}

	@Override
	public void run() {

		activity.loadPage(poiName);

	}

}
