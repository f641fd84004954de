/*
 * Click handler that opens the geocode search screen for a result, then plays a
 * slide-in-from-right transition on the map activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;

class LaunchSearchClickListener implements View.OnClickListener {

    final MapScreen host;

    LaunchSearchClickListener(MapScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The target class comes from AppRegistry; 63234 is the request code that comes back with
        // the result to host.activity.
        Intent searchIntent = new Intent(host.activity, AppRegistry.getGeocodeActivityClass());
        host.activity.startActivityForResult(searchIntent, 63234);
        ActivityUtils.transitionSlideInRight(host.activity);
    }
}
