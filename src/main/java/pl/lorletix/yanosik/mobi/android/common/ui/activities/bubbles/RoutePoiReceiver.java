/*
 * Refreshes the route POI bubble from a broadcast stop type, then reloads the notifier with the
 * route's current stops.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;

class RoutePoiReceiver extends BroadcastReceiver {

  final BaseMapActivity owner;

  RoutePoiReceiver(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || intent.getExtras() == null) {
      return;
    }
    // A missing type extra reads as 0. The call passes empty text, no alert and 0 points, so the
    // bubble gets the transparent icon and no discount.
    ServiceStopType stopType = ServiceStopType.fromCode(intent.getExtras().getInt("x-route-poi-type"));
    owner.updateRoutePoi(stopType, "", false, false, 0);
    owner.poiAlertNotifier.setRoutePois(RouteService.routePois);
  }

}
