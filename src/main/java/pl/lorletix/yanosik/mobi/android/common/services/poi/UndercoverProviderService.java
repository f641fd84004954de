/*
 * Short-lived service started by the alarms. On create it binds NetworkService; the connection
 * callback then registers networkListener and sends a position request, and that listener stops
 * the service once a reply or error arrives. networkService is set by UndercoverServiceConnection
 * and also serves as the flag onDestroy checks before removing the listener and unbinding. When
 * the app is shut down, the service stops itself without binding.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class UndercoverProviderService extends Service {

	/**
	 * Non-null only from onServiceConnected until onDestroy.
	 */
	NetworkService networkService = null;
	
	private ServiceConnection serviceConnection = new UndercoverServiceConnection(this);
	
	CommunicationListener networkListener = new UndercoverNetworkListener(this);

	@Override
	public void onCreate() {
		super.onCreate();

		if (YanosikApplication.isShutDown) {
			stopSelf();
		} else {
			Logger.logInfo("UndercoverProviderService - onCreate");
			// BIND_AUTO_CREATE creates NetworkService if it is not already running.
			bindService(new Intent(YanosikApplication.getAppContext(), NetworkService.class), serviceConnection, Context.BIND_AUTO_CREATE);
		}		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.logInfo("UndercoverProviderService - onDestroy");
		
		if (networkService != null) {
			// usun tego listenera z glownej uslugi
			networkService.removeListener(networkListener);
			// odlacz sie
			try {
				// unbindService throws IllegalArgumentException for a connection that is not
				// registered; it is logged here instead of crashing onDestroy.
				unbindService(serviceConnection);
			} catch (IllegalArgumentException ex) {
				Logger.logException(ex);
			}
			// zniszcz
			networkService = null;
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (YanosikApplication.isShutDown) {
			stopSelf();
		}
		
		// If the process is killed, the system does not restart the service; the next alarm starts
		// it again.
		return START_NOT_STICKY;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	private final IBinder binder = new UndercoverBinder(this);
	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
}
