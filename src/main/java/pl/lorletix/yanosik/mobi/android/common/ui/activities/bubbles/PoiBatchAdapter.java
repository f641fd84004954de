/*
 * Receives route POI batches as a PoiListener and hands each one to a PoiBatchTask on the owner
 * activity's UI thread, because that task updates views.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class PoiBatchAdapter implements PoiListener {
    final BaseMapActivity owner;

    PoiBatchAdapter(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRouteInfo(final PoiAnalyzerType poiType, final List<InformStatus> pois, final boolean expanded) {
        // When the owner has no activity, the batch is dropped.
        if (this.owner.activity != null) {
            this.owner.activity.runOnUiThread(new PoiBatchTask(this, poiType, pois, expanded));
        }

    }
}
