/*
 * Copies the activity's query string into the trip-start field. NetworkCityListener stores the
 * query first and then posts this runnable to the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class CityTextUpdater implements Runnable {

	final NetworkCityListener owner;

	CityTextUpdater(NetworkCityListener ownerListener) {
		this.owner = ownerListener;
	}

	@Override
	public void run() {
		owner.owner.activity.tripFromView.setText(owner.owner.activity.query);
	}
}
