/*
 * Runs on the UI thread and spreads one POI batch over the owner's views: the hud, the info panel
 * and, when present, the speed view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class PoiBatchTask implements Runnable {
    final PoiBatchAdapter adapter;
    private final boolean expanded;
    private final PoiAnalyzerType poiType;
    private final List pois;

    PoiBatchTask(PoiBatchAdapter adapter, PoiAnalyzerType poiType, List pois, boolean expanded) {
        this.adapter = adapter;
        this.poiType = poiType;
        this.pois = pois;
        this.expanded = expanded;
    }

    @Override
    public void run() {
        // The expanded flag from the listener becomes the third showPois argument; the info panel
        // and speed view receive only the type and the list.
        this.adapter.owner.hud.showPois(this.poiType, this.pois, this.expanded);
        this.adapter.owner.infoPanel.setPoiAlerts(this.poiType, this.pois);
        if (this.adapter.owner.speedView != null) {
            this.adapter.owner.speedView.updateReference(this.poiType, this.pois);
        }

    }
}
