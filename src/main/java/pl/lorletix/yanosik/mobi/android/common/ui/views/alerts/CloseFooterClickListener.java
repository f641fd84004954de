package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class CloseFooterClickListener implements View.OnClickListener {

	final PoiAlertView alertView;

	CloseFooterClickListener(PoiAlertView alertView) {
		this.alertView = alertView;
	}

	@Override
	public void onClick(final View v) {
		// The countdown is cancelled before the alert is hidden and show takes over.
		this.alertView.timer.stop();
		this.alertView.hideAlert();
		this.alertView.show();
	}

}
