/*
 * Stops GearProviderService through the application context. A service that clients still have
 * bound keeps running until they unbind.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public class GearServiceController {
    public static void stop() {
        Intent service = new Intent(YanosikApplication.getAppContext(), GearProviderService.class);
        YanosikApplication.getAppContext().stopService(service);
    }
}
