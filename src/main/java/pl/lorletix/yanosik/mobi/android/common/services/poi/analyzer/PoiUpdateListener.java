/*
 * Receives an analyzer type and its POI list, as forwarded by PoiAnalyzer2.onPoisUpdated.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;

public interface PoiUpdateListener {
    void onPoisUpdated(PoiAnalyzerType type, List<AbstractPoi> pois);
}
