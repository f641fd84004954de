/*
 * Shows the latest speed on the UI thread. It converts the speed of
 * LocationServiceControl.lastLocation from metres per second to km/h and writes the result to the
 * info panel, the optional speed view and currentSpeed; with no stored location nothing changes.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;

class SpeedUpdateRunnable implements Runnable {

  final LocationListener2 owner;

  SpeedUpdateRunnable(LocationListener2 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (LocationServiceControl.lastLocation != null) {
      int kilometers = SpeedUnits.msToKmh(LocationServiceControl.lastLocation.getSpeed());
      owner.owner.infoPanel.setSpeed(kilometers);
      if (owner.owner.speedView != null) {
        owner.owner.speedView.setSpeed(kilometers);
      }
      owner.owner.currentSpeed = kilometers;
    }
  }

}
