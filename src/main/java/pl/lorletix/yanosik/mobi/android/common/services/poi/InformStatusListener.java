/*
 * Callback for the latest nearest-POI alert status, fired from PoiAnalyzerService.onInfoReady.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

public interface InformStatusListener {

    void onNearestStatusChanged(InformStatus status);

}
