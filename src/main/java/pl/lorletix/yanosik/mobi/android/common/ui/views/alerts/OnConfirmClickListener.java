/*
 * Click handler for the alert's confirm button; every click calls PoiManager.enablePoiType for
 * NORMAL_POI, whichever view was clicked.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class OnConfirmClickListener implements View.OnClickListener {

	final PoiAlertBackgroundView alert;

	OnConfirmClickListener(PoiAlertBackgroundView alert) {
		this.alert = alert;
	}

	@Override
	public void onClick(View v) {
		PoiManager.enablePoiType(PoiAnalyzerType.NORMAL_POI);
	}
}
