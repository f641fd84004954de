/*
 * A setting check that passes when the device's GPS location provider is turned on. It asks the
 * system LocationManager through the application context on every call, so nothing is cached.
 */
package pl.lorletix.yanosik.mobi.android.flotis.config;

import android.content.Context;
import android.location.LocationManager;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.checks.SettingCheck;

public class GpsEnabledCheck extends SettingCheck {

    @Override
    public boolean check() {
        LocationManager locationManager = (LocationManager) YanosikApplication.appContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
