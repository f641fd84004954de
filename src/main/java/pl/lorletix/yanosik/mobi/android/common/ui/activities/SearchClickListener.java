/*
 * Search button handler. It checks that both points are set and that tripCalendar is not in the
 * past, then builds an AutostopRoute and sends it to the track service. The reply comes back
 * through the activity's onTracksReceived or onTracksFailed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;

class SearchClickListener implements View.OnClickListener {

    final AutostopTracksActivity activity;
    
    SearchClickListener(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
	if (activity.fromPoint != null && activity.toPoint != null) {

	    // Any moment earlier than now is refused. For example, a trip at 09:30 today checked at
	    // 10:00 only shows a toast and sends nothing.
	    if (activity.tripCalendar.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) {
		Toast.makeText(activity.context, "Nie mo\u017cna wyszukiwa\u0107 w przesz\u0142o\u015bci!", Toast.LENGTH_SHORT).show();
		
	    } else {
		Logger.logInfo("DESCRIPTION: " + activity.fromPoint.toString());
		Logger.logInfo("DESCRIPTION: " + activity.toPoint.toString());
		// The list is hidden and the progress view shown until one of the result callbacks
		// reverses them.
		activity.tracksList.setVisibility(View.GONE);
		activity.progressView.setVisibility(View.VISIBLE);
		AutostopRoute route = new AutostopRoute();
		route.setStartTrack(activity.fromPoint);
		route.setEndTrack(activity.toPoint);
		// The trip date is sent as epoch milliseconds taken from tripCalendar.
		route.setTrackDate(activity.tripCalendar.getTimeInMillis());
		activity.trackService.sendSearchTracks(route);
	    }
	} else {
	    Toast.makeText(activity.context, "Nie wype\u0142niono wszystkich danych!", Toast.LENGTH_SHORT).show();
	}
    }
}
