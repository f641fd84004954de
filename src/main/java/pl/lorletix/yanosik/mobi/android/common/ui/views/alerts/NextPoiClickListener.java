package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;

class NextPoiClickListener implements View.OnClickListener {

	final PoiAlertView2 poiAlert;

	NextPoiClickListener(PoiAlertView2 poiAlert) {
		this.poiAlert = poiAlert;
	}

	@Override
	public void onClick(View v) {
		// Index 3 matches the third next view, which shows pois.get(3).
		PoiManager.selectPoiByIndex(3);
	}
}
