/*
 * Receives the extras broadcast that AlertOverlayService registers. While the background
 * preference is on, it passes a name and two integers to the service's BubbleManager through
 * addPoiAt.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class AlertBroadcastReceiver extends BroadcastReceiver {

	final AlertOverlayService service;

	AlertBroadcastReceiver(AlertOverlayService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			if (intent.getExtras() != null) {
				Bundle extras = intent.getExtras();
				String name = extras.getString("na_exa");
				// A missing integer extra reads as 0, which is the Bundle default.
				int dieExa = extras.getInt("die_exa");
				int drExa = extras.getInt("dr_exa");
				// With APP_BACKGROUND off, the broadcast is dropped and not kept for later.
				if (PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
					service.alertNotifier.addPoiAt(name, dieExa, drExa);
				}
			}
		}
	}
}
