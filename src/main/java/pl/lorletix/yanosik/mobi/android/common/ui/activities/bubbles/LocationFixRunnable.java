/*
 * Applies a new location fix status on the UI thread, storing it on the map screen first so the
 * POI buttons read it together with the current network status.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class LocationFixRunnable implements Runnable {

  final LocationListener2 owner;
  private final LocationStatus status;

  LocationFixRunnable(LocationListener2 owner, LocationStatus status) {
    this.owner = owner;
    this.status = status;
  }

  @Override
  public void run() {
    owner.owner.locationFix = status;
    owner.owner.poiButtonsView.onStatusChanged(owner.owner.locationFix, owner.owner.networkStatus);
    owner.owner.infoPanel.updateGpsStatus(status, owner.owner.screenState);
    owner.owner.onFixChanged(status);
  }

}
