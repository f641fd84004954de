/*
 * Delays a map recentre. scheduleAutoCenter starts a Timer that waits 15 seconds and then runs
 * AutoCenterTask on the timer's thread. That task calls recenterMap, which posts
 * AutoCenterRunnable to the UI thread. Each schedule call first cancels the earlier timer, so only
 * the latest request can fire.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;

import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.HybridMapView;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class AutoCenterController {
	   /**
	    * Package-private so AutoCenterRunnable can reach the view from the UI thread.
	    */
	   HybridMapView mapView;

	    private Activity activity;
	    private Timer autoCenterTimer;

	    public AutoCenterController(Activity activity, HybridMapView mapView) {
	        this.activity = activity;
	        this.mapView = mapView;

	       
	        cancelTimer();
	    }

	    public void scheduleAutoCenter() {

	        cancelTimer();

	        // When the MAP_AUTO_CENTER preference is off, nothing is scheduled, but the earlier
	        // timer has still been cancelled.
	        if (PreferenceStore.getBoolean(PreferenceKey.MAP_AUTO_CENTER)) {

	            autoCenterTimer = new Timer();
	            autoCenterTimer.schedule(new AutoCenterTask(this), 15000);
	        }
	    }

	    final void recenterMap() {

	        if (activity != null) {
	            activity.runOnUiThread(new AutoCenterRunnable(this));
	        }

	    }

	    public void cancelTimer() {
	        if (autoCenterTimer != null) {
	            autoCenterTimer.cancel();
	        }

	        autoCenterTimer = null;
	    }
}
