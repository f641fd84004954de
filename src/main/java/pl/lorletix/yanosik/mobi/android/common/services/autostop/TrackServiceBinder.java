/*
 * Binder that holds an AutostopService and returns that same instance from getService, for callers
 * bound in the same process.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import android.os.Binder;

public class TrackServiceBinder extends Binder {
    final AutostopService service;

    public TrackServiceBinder(AutostopService autostopService) {
        this.service = autostopService;
    }

    public AutostopService getService() {
        return this.service;
    }
}
