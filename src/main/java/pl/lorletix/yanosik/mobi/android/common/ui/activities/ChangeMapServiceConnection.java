/*
 * Connection callback for binding ChangeOnMapActivity to the map changes service. On connect it
 * unwraps the ChangesBinder, stores the service in the activity's field and registers the activity
 * as the listener, so the activity receives the service's callbacks.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.map.changes.ChangesBinder;

/**
 * Hands the bound MapChangesService to the activity and registers the activity as its listener.
 */
class ChangeMapServiceConnection implements ServiceConnection {

	final ChangeOnMapActivity activity;

	ChangeMapServiceConnection(ChangeOnMapActivity activity) {
		this.activity = activity;
	}

	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast requires the binder to be a ChangesBinder; any other binder type throws
		// ClassCastException.
		activity.mapChangesService = ((ChangesBinder) service).getService();
		activity.mapChangesService.setListener(activity);
	}

	/**
	 * Nothing is cleared on disconnect, so mapChangesService keeps the last service reference.
	 */
	public void onServiceDisconnected(ComponentName name) { }
}
