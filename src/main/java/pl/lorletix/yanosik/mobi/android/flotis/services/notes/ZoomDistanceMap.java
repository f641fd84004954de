/*
 * Precomputes the refresh threshold of each zoom level from ZOOM_0 to ZOOM_14 as baseDistance
 * times the level's scale, once, when RefreshVerificator's static map is built.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import java.util.HashMap;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;

class ZoomDistanceMap extends HashMap<ZoomLevel2, Float> {

	/**
	 * Reads RefreshVerificator.baseDistance during RefreshVerificator's static initialisation;
	 * this works because that field is declared, and so set to 2500, before zoomThresholds,
	 * whereas with the order swapped it would still be 0 here and every threshold would be 0. A
	 * scale of 2 would give 5000.
	 */
	ZoomDistanceMap() {
		super();
		this.put(ZoomLevel2.ZOOM_0,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_0.getScale());
		this.put(ZoomLevel2.ZOOM_1,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_1.getScale());
		this.put(ZoomLevel2.ZOOM_2,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_2.getScale());
		this.put(ZoomLevel2.ZOOM_3,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_3.getScale());
		this.put(ZoomLevel2.ZOOM_4,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_4.getScale());
		this.put(ZoomLevel2.ZOOM_5,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_5.getScale());
		this.put(ZoomLevel2.ZOOM_6,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_6.getScale());
		this.put(ZoomLevel2.ZOOM_7,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_7.getScale());
		this.put(ZoomLevel2.ZOOM_8,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_8.getScale());
		this.put(ZoomLevel2.ZOOM_9,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_9.getScale());
		this.put(ZoomLevel2.ZOOM_10,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_10.getScale());
		this.put(ZoomLevel2.ZOOM_11,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_11.getScale());
		this.put(ZoomLevel2.ZOOM_12,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_12.getScale());
		this.put(ZoomLevel2.ZOOM_13,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_13.getScale());
		this.put(ZoomLevel2.ZOOM_14,RefreshVerificator.baseDistance*ZoomLevel2.ZOOM_14.getScale());
	}


}
