/*
 * Passes the display name Grudziądz and the name grudziadz.json to CarParkZone, adding nothing
 * else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class GrudziadzCarParkings extends CarParkZone {

	public GrudziadzCarParkings() {
		super("Grudziądz", "grudziadz.json");
	}

}
