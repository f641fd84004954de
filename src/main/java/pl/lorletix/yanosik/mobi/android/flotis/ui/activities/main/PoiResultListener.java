/*
 * PoiListener adapter that moves route POI results onto the activity's UI thread by posting a
 * PoiListUpdateTask. When the owner has no activity, the result is dropped rather than queued.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class PoiResultListener implements PoiListener {
    final PrimaryControl owner;

    PoiResultListener(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onRouteInfo(PoiAnalyzerType poiType, List<InformStatus> informStatuses, boolean forceUpdate) {
        if (this.owner.activity != null) {
            this.owner.activity.runOnUiThread(new PoiListUpdateTask(this, poiType, informStatuses, forceUpdate));
        }
    }
}
