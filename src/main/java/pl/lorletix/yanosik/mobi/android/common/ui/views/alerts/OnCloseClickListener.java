/*
 * Click handler for the alert's close button; every click calls PoiManager.refreshPoiType for
 * NORMAL_POI, whichever view was clicked.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class OnCloseClickListener implements View.OnClickListener {

	final PoiAlertBackgroundView alert;

	OnCloseClickListener(PoiAlertBackgroundView alert) {
		this.alert = alert;
	}

	@Override
	public void onClick(View v) {
		PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
	}
}
