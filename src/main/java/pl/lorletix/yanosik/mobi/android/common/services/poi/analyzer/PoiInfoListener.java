/*
 * Receives analyzer output: a single InformStatus, a list of route statuses with a sequential
 * flag, or a route reset.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;

public interface PoiInfoListener {
    void onInfoReady(InformStatus status);

    void onRouteInfo(PoiAnalyzerType type, List<InformStatus> informStatuses, boolean sequential);

    void onRouteReset(PoiAnalyzerType filter);
}
