/*
 * Passes the display name Radom and the name radom.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class RadomCarParkings extends CarParkZone {

	public RadomCarParkings() {
		super("Radom", "radom.json");
	}

}
