/*
 * Navigation button handler: while a navigation event is active it stops or resets the route, and
 * otherwise it opens the geocode search screen for a result.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviEventType;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.GeocodeNewActivity;

class NavigationButtonClickListener implements View.OnClickListener {

    final MapScreen host;

    NavigationButtonClickListener(MapScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Reading the static field once into a local keeps the null check and both event-type
        // checks on the same object.
        NaviInfo info = NaviNotifier.naviInfo;
        if (info != null && info.getEventType() != NaviEventType.NONE) {
            // Only a RECALCULATE event stops the route; any other active event resets navigation
            // instead.
            if (info.getEventType() == NaviEventType.RECALCULATE) {
                NaviManager.stopRoute();
            } else {
                NaviManager.reset();
            }
        } else {
            // Uses the same request code as the search button, but with a fixed target class and
            // no slide transition.
            Intent searchIntent = new Intent(host.activity, GeocodeNewActivity.class);
            host.activity.startActivityForResult(searchIntent, 63234);
        }
    }
}
