/*
 * Receives the NaviService binding for GuidesListActivity and stores the service and its route
 * manager on the activity. It shows the guides only when the route is active, has at least one
 * checkpoint and the navigation state is NAVIGATING. Disconnection is ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviBinder;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class GuidesServiceConnection implements ServiceConnection {
    final GuidesListActivity activity;

    GuidesServiceConnection(GuidesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.logWarning("GuidesListActivity - onServiceConnected");
        // bind with navigation service
        activity.naviService = ((NaviBinder) service).getService();
        activity.routeService = activity.naviService.getRouteManager();
        // Returning early leaves the list empty, but naviService stays set, so onDestroy still
        // unbinds.
        if (activity.routeService == null || !activity.routeService.isActive()) {
            Logger.logError("GuidesListActivity - routeService inactive");
            return;
        }
        // The checkpoint list is read from routeService again for each test and for showGuides.
        if (activity.routeService.getCheckpoints() != null && activity.routeService.getCheckpoints().size() != 0 &&
                activity.naviService.getState() == NaviState.NAVIGATING) {
            activity.showGuides(activity.routeService.getCheckpoints());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
