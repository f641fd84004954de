/*
 * Passes the display name Włocławek and the name wloclawek.json to CarParkZone, adding nothing
 * else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class WloclawekCarParkings extends CarParkZone {

	public WloclawekCarParkings() {
		super("Włocławek", "wloclawek.json");
	}

}
