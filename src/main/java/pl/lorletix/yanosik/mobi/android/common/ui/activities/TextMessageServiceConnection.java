/*
 * Once the network service is bound, stores it on the activity, registers the activity's network
 * listener, and only then sets up the message, so setup can already use the service and receive
 * its callbacks.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkBinder;

class TextMessageServiceConnection implements ServiceConnection {

	final TextMessageActivity activity;
	
	TextMessageServiceConnection(TextMessageActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * A disconnect leaves networkService set and the listener registered.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		activity.networkService = ((NetworkBinder) binder).getService();
		activity.networkService.addListener(activity.networkListener);
		activity.setupMessage();
	}
}
