package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.newpoi.PoiBinder;

class NewPoiServiceConnection implements ServiceConnection {
	
	final NewPoiActivity activity;
	
	NewPoiServiceConnection(NewPoiActivity newPoiActivity) {
		this.activity = newPoiActivity;
	}

    public void onServiceConnected(ComponentName name, IBinder service) {
        // Set before any callback is registered, so the activity can use newPoiService as soon as
        // callbacks arrive.
        activity.newPoiService = ((PoiBinder) service).getService();
        
        // add the pending callback first
        if (activity.pendingCallback != null) {
	        // pendingCallback may be null and is then skipped; the activity itself is always
	        // registered after it.
	        activity.newPoiService.setListener(activity.pendingCallback);
        }
        activity.newPoiService.setListener(activity);
	}
	public void onServiceDisconnected(ComponentName name) { }
}
