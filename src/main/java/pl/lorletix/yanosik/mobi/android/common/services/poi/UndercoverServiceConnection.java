/*
 * Finishes the service's startup once NetworkService is bound. It stores the bound instance on the
 * service, registers the service's listener, and sends a position request whose reply reaches that
 * listener.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UserDataRequestMessage;

class UndercoverServiceConnection implements ServiceConnection {
	
	final UndercoverProviderService service;

	UndercoverServiceConnection(UndercoverProviderService service) {
		this.service = service;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder localBinder) {
		// The cast requires NetworkService's binder to be a LocalBinder.
		service.networkService = ((LocalBinder) localBinder).getService();

		// zarejestruj w glownej uslugi sluchacza
		service.networkService.addListener(service.networkListener);

		// wyslij zapytanie z aktualna pozycja
		final UserDataRequestMessage userDataRequest = new UserDataRequestMessage();

		userDataRequest.setPosition(new GpsPosition(LocationServiceControl.getBestLocation()));

		// The listener is registered before this send, so a fast reply cannot arrive unheard.
		service.networkService.send(userDataRequest, 1, 0);
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
	}

}
