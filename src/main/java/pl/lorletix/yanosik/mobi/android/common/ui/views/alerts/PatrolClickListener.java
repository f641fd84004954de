package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class PatrolClickListener implements View.OnClickListener {

	final PoiAlertView alertView;

	PatrolClickListener(PoiAlertView alertView) {
		this.alertView = alertView;
	}

	@Override
	public void onClick(View v) {
		this.alertView.showAlert(PoiType.UNDERCOVER, StringResources.main_poi_patrol);
		// Undercover buttons from nearbyPois are added only while location status is ACTIVE;
		// otherwise the alert opens without them.
		if (LocationServiceControl.status == LocationStatus.ACTIVE) {
			this.alertView.addUndercoverButtons(this.alertView.nearbyPois);
		}
	}
}
