/*
 * Passes the display name Chorzów and the name chorzow.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class ChorzowCarParkings extends CarParkZone{

	public ChorzowCarParkings() {
		super("Chorzów", "chorzow.json");
	}

}
