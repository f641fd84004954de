/*
 * Click handler for an autostop user's row that opens the dialer with that user's number, starting
 * it from the list adapter's context. When the user has no number, the click does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutoStopUser;

/**
 * Opens the dialer with the autostop user's number filled in.
 */
class CallClickListener implements View.OnClickListener {

	final PoiListAdapter2 adapter;

	private final AutoStopUser autostop;

	CallClickListener(PoiListAdapter2 adapter, AutoStopUser autostop) {
		this.adapter = adapter;
		this.autostop = autostop;
	}

	@Override
	public void onClick(View v) {
		if (autostop.getPhoneNumber() != null) {
			Intent phoneIntent = new Intent();
			// ACTION_DIAL opens the dialer with the number filled in and does not place the
			// call itself.
			phoneIntent.setAction(Intent.ACTION_DIAL);
			// The number goes into the tel: URI exactly as getPhoneNumber returns it, without any
			// formatting.
			phoneIntent.setData(Uri.parse("tel:" + autostop.getPhoneNumber()));
			adapter.getContext().startActivity(phoneIntent);
		}
	}
}
