package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;

class ProfileClickListener implements View.OnClickListener {

	final PoiAlertView2 poiAlert;

	private final InformStatus poi;

	ProfileClickListener(PoiAlertView2 poiAlert, InformStatus poi) {
		this.poiAlert = poiAlert;
		this.poi = poi;
	}

	@Override
	public void onClick(View v) {
		// Clicks do nothing while the confirm button is disabled.
		if (this.poiAlert.confirmButton.isEnabled()) {
			Intent intent = new Intent(poiAlert.getContext(), WebViewActivity.class);
			// The id is cast to int, so values above Integer.MAX_VALUE wrap before the URL is
			// built.
			intent.putExtra("url", AppRegistry.getServerUrls().getDynamicPoiUrl((int) this.poi.getPoiId(), this.poi.getPoiType().getCode()));
			poiAlert.getContext().startActivity(intent);
		}
	}
}
