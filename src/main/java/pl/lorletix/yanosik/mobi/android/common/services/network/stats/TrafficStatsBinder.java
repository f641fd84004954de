/*
 * Binder returned by TrafficStatsService.onBind, letting a client in the same process reach the
 * service instance.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.stats;

import android.os.Binder;

public class TrafficStatsBinder extends Binder {

    final TrafficStatsService service;

    public TrafficStatsBinder(TrafficStatsService service) {
        this.service = service;
    }

    public TrafficStatsService getService() {
        return service;
    }

}
