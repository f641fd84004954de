/*
 * Receives route POI results from RoutePoiAnalyzer. If RouteService no longer holds a route POI
 * list, it empties the analyzer's list; otherwise it passes every argument unchanged to
 * PrimaryControl.showRoutePoi.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.RoutePoiListener;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class RoutePoiCallback implements RoutePoiListener {

    final PrimaryControl owner;

    RoutePoiCallback(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onRoutePoi(ServiceStopType type, String text, boolean onRoute, final boolean notifyPriceChanged, final int promoPercent) {
        Logger.logInfo("PrimaryControl - onRoutePoiChanged(" + type + ", '" + text + "')");
        // With the route list gone nothing is displayed, and the analyzer's own list is emptied
        // instead.
        if (RouteService.routePois == null) {
            owner.routePoiController.clearRoutePois();
        } else {
            owner.showRoutePoi(type, text, onRoute, notifyPriceChanged, promoPercent);
        }
    }
}
