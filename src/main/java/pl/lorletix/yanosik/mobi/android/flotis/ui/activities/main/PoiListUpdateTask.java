/*
 * Runnable posted to the UI thread by PoiResultListener. It fans one POI list for one analyzer
 * category out to the owning PrimaryControl's displays: mainPanel with the refresh flag,
 * speedMeter alerts, and the speedView reference.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class PoiListUpdateTask implements Runnable {
    final PoiResultListener owner;
    private final PoiAnalyzerType category;
    private final List pois;
    private final boolean refresh;

    PoiListUpdateTask(PoiResultListener owner, PoiAnalyzerType category, List informStatuses, boolean forceUpdate) {
        this.owner = owner;
        this.category = category;
        this.pois = informStatuses;
        this.refresh = forceUpdate;
    }

    @Override
    public void run() {
        this.owner.owner.mainPanel.showPois(this.category, this.pois, this.refresh);
        this.owner.owner.speedMeter.setPoiAlerts(this.category, this.pois);

        // Only speedView may be absent here. mainPanel and speedMeter are used without a check.
        if (this.owner.owner.speedView != null) {
            this.owner.owner.speedView.updateReference(this.category, this.pois);
        }
    }
}
