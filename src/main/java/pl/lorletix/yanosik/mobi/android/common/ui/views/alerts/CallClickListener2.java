package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutoStopUser;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class CallClickListener2 implements View.OnClickListener {

	final PoiAlertView2 poiAlert;

	private final AutoStopUser autostop;

	CallClickListener2(PoiAlertView2 poiAlert, AutoStopUser autostop) {
		this.poiAlert = poiAlert;
		this.autostop = autostop;
	}

	@Override
	public void onClick(View v) {
		Logger.logError("AUTOSTOP cancelbutton enabeld" + this.poiAlert.cancelButton.isEnabled());
		// The view disables this button when the number is null or empty, so such clicks do
		// nothing.
		if (this.poiAlert.cancelButton.isEnabled()) {
			if (autostop.getPhoneNumber() != null) {
				Intent phoneIntent = new Intent();
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call itself.
				phoneIntent.setAction(Intent.ACTION_DIAL);
				phoneIntent.setData(Uri.parse("tel:" + autostop.getPhoneNumber()));
				poiAlert.getContext().startActivity(phoneIntent);
			}
		}
	}
}
