/*
 * Runs on the UI thread after each fix. It converts the speed of
 * LocationServiceControl.lastLocation from m/s to km/h and copies it into the speed meter, the
 * optional speed view and the owner's speed field.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;

class SpeedUpdater implements Runnable {

    final LocationUpdateListener owner;

    SpeedUpdater(LocationUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Uses the shared last location, not the fix that posted this runnable; with no last
        // location nothing is updated.
        if (LocationServiceControl.lastLocation != null) {
            int mSpeed = SpeedUnits.msToKmh(LocationServiceControl.lastLocation.getSpeed());
            owner.owner.speedMeter.setSpeed(mSpeed);
            if (owner.owner.speedView != null) {
                owner.owner.speedView.setSpeed(mSpeed);
            }
            owner.owner.speed = mSpeed;
        }
    }
}
