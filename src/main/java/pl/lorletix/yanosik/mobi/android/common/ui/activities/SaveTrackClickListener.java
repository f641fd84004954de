/*
 * Handler for the save button. It opens the trip-plan dialog only when both the start and
 * destination points are set, and otherwise shows a short toast instead.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

class SaveTrackClickListener implements View.OnClickListener {

    final AutostopTracksActivity activity;
    
    SaveTrackClickListener(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @SuppressLint("InflateParams")
    @Override
    public void onClick(View view) {
	if (activity.fromPoint != null && activity.toPoint != null) {
	   activity.showDetailsDialog();
	   
	} else {
	    Toast.makeText(activity.context, "Nie wype\u0142niono wszystkich danych!", Toast.LENGTH_SHORT).show();
	}
    }
}
