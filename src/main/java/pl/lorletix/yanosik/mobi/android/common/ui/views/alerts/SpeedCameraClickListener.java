package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * Opens the alert for a speed camera report, labelled with the speed camera string.
 */
class SpeedCameraClickListener implements View.OnClickListener {

	final PoiAlertView alertView;

	SpeedCameraClickListener(PoiAlertView alertView) {
		this.alertView = alertView;
	}

	@Override
	public void onClick(View v) {
		this.alertView.showAlert(PoiType.SPEED_CAMERA, StringResources.main_poi_speed_camera);
	}
}
