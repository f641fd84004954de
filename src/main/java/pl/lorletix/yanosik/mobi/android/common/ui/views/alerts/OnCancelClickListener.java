/*
 * Click handler for the alert's cancel image; every click calls PoiManager.disablePoiType for
 * NORMAL_POI, whichever view was clicked.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class OnCancelClickListener implements View.OnClickListener {

	final PoiAlertBackgroundView alert;

	OnCancelClickListener(PoiAlertBackgroundView alert) {
		this.alert = alert;
	}

	@Override
	public void onClick(View v) {
		PoiManager.disablePoiType(PoiAnalyzerType.NORMAL_POI);
	}
}
