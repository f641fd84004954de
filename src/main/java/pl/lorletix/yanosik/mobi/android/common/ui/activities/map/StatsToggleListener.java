/*
 * Click handler for the map's statistics button that switches track recording on and off. The
 * "track_stats_running" flag is read from MapScreen.defaultPrefs and written to the app's default
 * shared preferences. Turning recording off stops TrackStatisticsService and opens the statistics
 * screen, while turning it on starts the service. Both branches also update the status diode and
 * swap the button icon.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.TrafficStatisticsActivity2;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.TrackStatisticsService;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class StatsToggleListener implements View.OnClickListener{


	final MapScreen owner; 
	StatsToggleListener(MapScreen ms){
		owner=ms;
	}
	
	
	@Override
	public void onClick(View v) {
		
		SharedPreferences.Editor editor 	= PreferenceManager.getDefaultSharedPreferences(YanosikApplication.getAppContext()).edit();
		Logger.logError("STATS running: "+owner.defaultPrefs.getBoolean("track_stats_running", false));
		
		if(owner.defaultPrefs.getBoolean("track_stats_running", false)){ 
			
			editor.putBoolean("track_stats_running", false);
	        // commit writes synchronously, so the flag is stored before the service is stopped.
	        editor.commit();
	        owner.updateTrackStatsDiode(false);
	        ((ImageButton)owner.activity.findViewById(ViewIds.map_stats)).setImageResource(DrawableIds.ic_map_rec);
	        Intent startIntent = new Intent(YanosikApplication.getAppContext(), TrackStatisticsService.class);
	        // The service is stopped through the application context, the same context the other
	        // branch uses to start it.
	        YanosikApplication.getAppContext().stopService(startIntent);
	        
	        // The intent variable is reused to open TrafficStatisticsActivity2 from the map
	        // activity once recording stops.
	        startIntent = new Intent(owner.activity, TrafficStatisticsActivity2.class);
	        
	        owner.activity.startActivity(startIntent);
	        
		}
		else {
			editor.putBoolean("track_stats_running", true);
	        // Written before the service starts, so the flag already reads true while the service
	        // runs.
	        editor.commit();
	        owner.updateTrackStatsDiode(true);
	        ((ImageButton)owner.activity.findViewById(ViewIds.map_stats)).setImageResource(DrawableIds.ic_stop);
	        Intent startIntent = new Intent(YanosikApplication.getAppContext(), TrackStatisticsService.class);
	        YanosikApplication.getAppContext().startService(startIntent);
			
		}
		
		
	}

}
