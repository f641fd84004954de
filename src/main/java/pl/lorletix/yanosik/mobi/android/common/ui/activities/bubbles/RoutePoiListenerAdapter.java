/*
 * Receives route POI changes and forwards them to the owner. While RouteService holds no route
 * POIs, the owner's notifier clears its route POIs; otherwise the owner is updated with all five
 * values as received.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.RoutePoiListener;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class RoutePoiListenerAdapter implements RoutePoiListener {
    final BaseMapActivity owner;

    RoutePoiListenerAdapter(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRoutePoi(ServiceStopType stopType, String name, boolean firstFlag, boolean secondFlag, int value) {
        Logger.logInfo("PrimaryControl - onRoutePoiChanged(" + stopType + ", '" + name + "')");
        // The shared static RouteService.routePois picks the branch, not the arguments, so a call
        // with a name and type still clears when it is null.
        if (RouteService.routePois == null) {
            this.owner.poiAlertNotifier.clearRoutePois();
        } else {
            this.owner.updateRoutePoi(stopType, name, firstFlag, secondFlag, value);
        }

    }
}
