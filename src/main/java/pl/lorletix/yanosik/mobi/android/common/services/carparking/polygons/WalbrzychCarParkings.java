/*
 * Passes the display name Wałbrzych and the name walbrzych.json to CarParkZone, adding nothing
 * else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class WalbrzychCarParkings extends CarParkZone {

	public WalbrzychCarParkings() {
		super("Wałbrzych", "walbrzych.json");
	}

}
