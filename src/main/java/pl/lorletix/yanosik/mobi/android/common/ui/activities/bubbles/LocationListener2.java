/*
 * Adapts location service callbacks to the map screen. Fix changes and counts are posted to the UI
 * thread as runnables, while each new location first goes straight to the subclass hook.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;

class LocationListener2 implements pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2 {

  final BaseMapActivity owner;

  LocationListener2(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onLocationChanged(Location location) {
    owner.onLocationChanged(location);

    if (owner.activity != null) {
      // The speed runnable reads the service's last stored location, not this argument.
      owner.activity.runOnUiThread(new SpeedUpdateRunnable(this));
      // Route POI analysis runs only while the notifier exists and a route has stops loaded.
      if (owner.poiAlertNotifier != null && RouteService.routePois != null) {
        owner.poiAlertNotifier.analyze(location);
      }
    }
  }

  @Override
  public void onStatusChanged(LocationStatus status) {
    owner.activity.runOnUiThread(new LocationFixRunnable(this, status));
  }

  @Override
  public void onLastLocationChanged(Location loc) {
  }

  @Override
  public void onCountsChanged(int inUse, int inView) {
    owner.activity.runOnUiThread(new MapSizeRunnable(this, inUse, inView));
  }

}
