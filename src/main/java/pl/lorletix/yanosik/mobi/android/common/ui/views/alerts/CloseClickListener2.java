package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class CloseClickListener2 implements View.OnClickListener {

	final PoiAlertView2 poiAlert;

	CloseClickListener2(PoiAlertView2 poiAlert) {
		this.poiAlert = poiAlert;
	}

	@Override
	public void onClick(View v) {
		// Closing only refreshes NORMAL_POI alerts through PoiManager. No view is changed here.
		PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
	}
}
