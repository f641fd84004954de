/*
 * Binding callback that stores the bound analyzer service in the provider service.
 * PoiNetworkReceiver checks that reference for null before passing POI lists on.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class PoiServiceConnection implements ServiceConnection
{
	final PoiProviderService service;

	PoiServiceConnection(PoiProviderService service)
	{
		this.service = service;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder localBinder)
	{
		// Gives the provider its analyzer reference.
		service.analyzerService = ((LocalBinder) localBinder).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName className)
	{
	};
}
