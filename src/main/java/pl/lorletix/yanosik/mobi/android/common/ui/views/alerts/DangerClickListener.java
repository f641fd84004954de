package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class DangerClickListener implements View.OnClickListener {

	final PoiAlertView alertView;

	DangerClickListener(PoiAlertView alertView) {
		this.alertView = alertView;
	}

	@Override
	public void onClick(View v) {
		this.alertView.showAlert(PoiType.DANGER, StringResources.main_poi_danger);
		// Alert type buttons from alertTypes are added only while location status is ACTIVE;
		// otherwise the alert opens without them.
		if (LocationServiceControl.status == LocationStatus.ACTIVE) {
			this.alertView.addAlertTypeButtons(this.alertView.alertTypes);
		}
	}

}
