/*
 * Runnable that hands one InformStatus, fixed at construction, to the speedMeter of the
 * PrimaryControl behind the given PoiServiceCallback.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;

class PoiDispatchTask implements Runnable {
    final PoiServiceCallback owner;
    private final InformStatus poi;

    PoiDispatchTask(PoiServiceCallback owner, InformStatus poi) {
        this.owner = owner;
        this.poi = poi;
    }

    @Override
    public void run() {
        this.owner.owner.speedMeter.updatePoi(this.poi);
    }
}
