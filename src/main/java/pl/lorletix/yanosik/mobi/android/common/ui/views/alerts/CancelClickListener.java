package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class CancelClickListener implements View.OnClickListener {

	final PoiAlertView2 poiAlert;

	CancelClickListener(PoiAlertView2 poiAlert) {
		this.poiAlert = poiAlert;
	}

	@Override
	public void onClick(View v) {
		// Cancelling disables the NORMAL_POI alert type in PoiManager. No view is changed here.
		PoiManager.disablePoiType(PoiAnalyzerType.NORMAL_POI);
	}
}
