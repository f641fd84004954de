/*
 * Runnable for the end of a new-POI submission: it shows a long completion toast, sends the local
 * FINISH_ACTIVITY broadcast so that screens listening for it close, then finishes the new-POI
 * activity itself.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class NewPoiCompletedRunnable implements Runnable {
	
	final NewPoiActivity activity;
	NewPoiCompletedRunnable(NewPoiActivity newPoiActivity) {
		this.activity = newPoiActivity;
	}

    public void run() {
        Toast.makeText(activity, StringResources.new_poi_completed, Toast.LENGTH_LONG).show();
        // ask the other activities to finish
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("pl.lorletix.yanosik.mobi.android.FINISH_ACTIVITY"));
        activity.finish(); 
	}
}
