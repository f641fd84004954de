/*
 * Decides whether a map move is large enough to refresh, comparing a distance with the threshold
 * that ZoomDistanceMap holds for the zoom level.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import java.util.HashMap;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class RefreshVerificator {

	static float baseDistance = 2500F;
	
	private static HashMap<ZoomLevel2, Float> zoomThresholds = new ZoomDistanceMap();
	
	//zwraca true jesli odleglosc przekracza prog dla danego zoomu
	public static boolean shouldRefresh(ZoomLevel2 zoom, float meters){
		
		// A zoom with no entry makes unboxing the null threshold throw.
		boolean value = meters > zoomThresholds.get(zoom);
		Logger.logError("RefreshVerificator "+value+" difference "+meters+"value "+zoomThresholds.get(zoom));
		return value;
	}
}
