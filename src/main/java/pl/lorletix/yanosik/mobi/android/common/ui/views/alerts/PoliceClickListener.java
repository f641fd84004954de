package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * The police button reports as PoiType.SPEED_CONTROL, not a separate police type.
 */
class PoliceClickListener implements View.OnClickListener {

	final PoiAlertView alertView;

	PoliceClickListener(PoiAlertView alertView) {
		this.alertView = alertView;
	}

	@Override
	public void onClick(View v) {
		this.alertView.showAlert(PoiType.SPEED_CONTROL, StringResources.main_poi_police);
	}
}
