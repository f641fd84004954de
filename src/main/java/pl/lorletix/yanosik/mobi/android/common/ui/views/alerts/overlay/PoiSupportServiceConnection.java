/*
 * Keeps a reference to the bound undercover provider service; nothing else happens on connect, and
 * disconnects are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.poi.UndercoverBinder;

class PoiSupportServiceConnection implements ServiceConnection {

	final AlertOverlayService service;

	PoiSupportServiceConnection(AlertOverlayService service) {
		this.service = service;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder input) {
		// A non-null poiSupport is what makes onDestroy unbind this connection.
		service.poiSupport = ((UndercoverBinder) input).getService();
	}
}
