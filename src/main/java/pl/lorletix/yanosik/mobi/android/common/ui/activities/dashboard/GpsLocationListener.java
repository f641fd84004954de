/*
 * Closes the dashboard automatically when the car is moving and the user has been idle. Each
 * location update is checked against the speed, the search box focus and the control's
 * lastActivityTime. When all of these conditions hold, the screen either finishes the activity or
 * opens the settings activity, and in both cases then releases the control's services.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class GpsLocationListener implements LocationListener2 {

    final DashboardControl control;

    GpsLocationListener(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.logInfo("DashboardControl - onGpsLocationChange");
        // Leave the dashboard when driving faster than 5.5 m/s and it has been idle for 10 seconds
        if (control.activity instanceof DashboardActivity) {
            // getSpeed is in metres per second, so the 5.5 limit is about 19.8 km/h. A focused
            // search box keeps the screen open at any speed.
            if (location.getSpeed() > 5.5
                    && !((DashboardActivity) control.activity).isSearchFocused()) {
                Logger.logInfo("DashboardControl - closeTimer start");
                // Example: with the last activity at t=0, a fast fix at t=12000 ms gives 12000 >
                // 10000, so the screen closes; a fix at t=9000 leaves it open.
                if ((System.currentTimeMillis() - control.lastActivityTime) > 10000) {
                    // Skips leaving the screen while the application is shutting down.
                    if (!YanosikApplication.isShutDown) {
                        if(!control.finishOnClose) {
                            Intent settingsIntent = new Intent(YanosikApplication.appContext,
                                    AppRegistry.getSettingsActivityClass());
                            control.activity.startActivity(settingsIntent);
                            ActivityUtils.transitionSlideInLeft(control.activity);
                            // Releasing removes this listener from the location service and
                            // unbinds it, along with the other two services.
                            control.releaseResources();
                        } else {
                            control.activity.finish();
                            ActivityUtils.transitionSlideInLeft(control.activity);
                            control.releaseResources();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLastLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(LocationStatus status) {

    }

    @Override
    public void onCountsChanged(int satellites, int best) {

    }

}
