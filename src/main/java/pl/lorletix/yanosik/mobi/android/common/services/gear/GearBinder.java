/*
 * onBind returns this object, which holds the GearProviderService instance.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import android.os.Binder;

public class GearBinder extends Binder {
    final GearProviderService gearService;

    public GearBinder(GearProviderService gearService) {
        this.gearService = gearService;
    }
}
