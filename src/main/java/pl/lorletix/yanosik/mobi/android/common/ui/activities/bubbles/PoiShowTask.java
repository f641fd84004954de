/*
 * Runs on the UI thread and passes one nearest-POI status to the owner's info panel.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;

class PoiShowTask implements Runnable {
    final PoiListenerAdapter adapter;
    private final InformStatus poiItem;

    PoiShowTask(PoiListenerAdapter adapter, InformStatus poiItem) {
        this.adapter = adapter;
        this.poiItem = poiItem;
    }

    @Override
    public void run() {
        this.adapter.outer.infoPanel.updatePoi(this.poiItem);
    }
}
