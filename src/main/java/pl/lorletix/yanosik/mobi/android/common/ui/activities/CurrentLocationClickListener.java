/*
 * Button handler that asks AutostopTracksActivity to look up the current location again. Each
 * click starts a fresh background lookup.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class CurrentLocationClickListener implements View.OnClickListener {

    final AutostopTracksActivity activity;
    
    CurrentLocationClickListener(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
	activity.fetchCurrentLocation();
    }
}
