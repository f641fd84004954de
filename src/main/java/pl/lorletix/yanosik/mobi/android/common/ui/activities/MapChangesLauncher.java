/*
 * Static helper that opens the map-changes web page in MapChangesWebActivity. It adds the best
 * known position as query parameters when one exists, then plays the slide-in-right transition.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class MapChangesLauncher {

	private MapChangesLauncher() { }

	public static void openMapChanges(Activity activity) {
		
        String url = mapChangeSite;
		Location location = LocationServiceControl.getBestLocation();
        // Without a location the bare site URL is used. With one, for example 52.1 and 21.0, the
        // URL gets "?lat=52.1&lon=21.0&platform=1" appended, since %s prints each double with
        // Double.toString.
        if(location != null) {
			url += String.format("?lat=%s&lon=%s&platform=1",
                    location.getLatitude(), location.getLongitude());
        }

        Logger.logInfo(url);

        Intent intent = new Intent(activity, MapChangesWebActivity.class);
        intent.putExtra("web_info_title", StringResources.menu_map_changes);
        intent.putExtra("http_page", url);

        activity.startActivity(intent);
        ActivityUtils.transitionSlideInRight(activity);
	}

	
	private static final String mapChangeSite = "http://navigation.example/mapa-zmiany";
}
