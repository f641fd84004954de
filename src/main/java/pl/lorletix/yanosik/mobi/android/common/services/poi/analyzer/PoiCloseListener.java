/*
 * Called by NormalPoiInfo.close with the POI whose announcement ended.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;

public interface PoiCloseListener {
    void onPoiClosed(Poi poi);
}
