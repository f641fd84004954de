/*
 * Binding callback that runs once the network service is bound. It hands that service to the
 * provider, registers the provider's network callback as a listener and queues a profile request
 * built from the current best location.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ProfileRequestMessage2;

class PoiNetworkConnection implements ServiceConnection
{
	final PoiProviderService service;

	PoiNetworkConnection(PoiProviderService service)
	{
		this.service = service;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder localBinder)
	{
		service.networkService = ((LocalBinder) localBinder).getService();
		// The listener is registered before the request is sent so that the reply to this request
		// reaches the provider's callback.
		service.networkService.addListener(service.networkCallback);

		ProfileRequestMessage2 msg = new ProfileRequestMessage2();
		msg.setProfile(new GpsPosition(LocationServiceControl.getBestLocation()));

		// The request goes out after a 5000 ms delay. The arguments 2 and 0 are passed on as they
		// stand.
		service.networkService.sendDelayed(msg, 2, 0, 5000L);
	}

	@Override
	public void onServiceDisconnected(ComponentName className)
	{
	};
}
