/*
 * On binding to the POI analyzer service, it stores the service on the alert activity, subscribes
 * the activity as a POI listener and asks the analyzer to refresh its location. It then shows
 * pending alerts if at least one AppActivity is counted.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.poi.LocalBinder;

class PoiAlertServiceConnection implements ServiceConnection {
	
	final PoiAlertActivity activity;
	
	PoiAlertServiceConnection(PoiAlertActivity poiAlertActivity) {
		this.activity = poiAlertActivity;
	}
    public void onServiceConnected(ComponentName className, IBinder binder) {
        activity.poiAnalyzer = ((LocalBinder) binder).getService();
        // Listener is added before the analyzer publishes its lists again.
        activity.poiAnalyzer.addPoiListener(activity);
        activity.poiAnalyzer.refreshLocation();
        
        // With a count of zero, showPendingAlerts is not called from this connection.
        if (AppActivity.getActivityCount() > 0) {
            activity.showPendingAlerts();
        }
    }

    public void onServiceDisconnected(ComponentName className) {}
}
