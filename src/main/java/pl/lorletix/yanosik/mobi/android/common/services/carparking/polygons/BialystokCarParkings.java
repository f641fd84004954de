/*
 * Passes the display name Białystok and the name bialystok.json to CarParkZone, adding nothing
 * else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class BialystokCarParkings extends CarParkZone{

	public BialystokCarParkings() {
		super("Białystok", "bialystok.json");
	}

}
