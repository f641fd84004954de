/*
 * Handles the route-pois-receiver broadcast. It turns the x-route-poi-type code into a
 * ServiceStopType and shows it as an off-route bubble with no new text and no discount. It then
 * reloads the analyzer with RouteService's current route POI list.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;

class RoutePoisReceiver extends BroadcastReceiver {

    final PrimaryControl owner;

    RoutePoisReceiver(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // A missing code extra reads as 0, the default of getInt.
            int routePoiCode = intent.getExtras().getInt("x-route-poi-type");
            ServiceStopType routePoiType = ServiceStopType.fromCode(routePoiCode);

            owner.showRoutePoi(routePoiType, "", false, false, 0);
            owner.routePoiController.setRoutePois(RouteService.routePois);
        }
    }
}
