/*
 * Delayed task that hides the owning POI button panel with animation, unless the controller's
 * activity is null.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

class AutoHideTask implements Runnable {

	final PoiButtonsController owner;

	AutoHideTask(PoiButtonsController poibuttoncontroller) {
		owner = poibuttoncontroller;
	}

	@Override
	public void run() {
		if (owner.activity != null)
			owner.hide(true);
	}
}
