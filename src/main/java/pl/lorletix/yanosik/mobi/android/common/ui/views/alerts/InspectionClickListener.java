package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * Opens the alert for an inspection report, labelled with the inspection string.
 */
class InspectionClickListener implements View.OnClickListener {

	final PoiAlertView alertView;

	InspectionClickListener(PoiAlertView alertView) {
		this.alertView = alertView;
	}

	@Override
	public void onClick(View v) {
		this.alertView.showAlert(PoiType.INSPECTION, StringResources.main_poi_inspection);
	}

}
