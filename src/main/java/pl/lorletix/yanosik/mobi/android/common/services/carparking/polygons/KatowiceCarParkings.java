/*
 * Passes the display name Katowice and the name katowice.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class KatowiceCarParkings extends CarParkZone {

	public KatowiceCarParkings() {
		super("Katowice", "katowice.json");
	}

}
