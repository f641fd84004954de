package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;

/**
 * Reports the danger type carried in the clicked row's tag, then closes the screen.
 */
class DangerNotifyClickListener implements View.OnClickListener {

	final DangerActivity activity;

	DangerNotifyClickListener(DangerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PoiType type = (PoiType) v.getTag();
		PoiNotifier.showNotification(activity, activity.notifyLocation, type);
		activity.finish();
	}
}
