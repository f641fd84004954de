/*
 * Receives, through PoiAnalyzerService.onRouteInfo, the current alert statuses for one analyzer
 * type.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

public interface PoiListener {

    void onRouteInfo(PoiAnalyzerType type, List<InformStatus> announcePois, boolean passedNow);

}
