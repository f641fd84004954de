/*
 * Passes the display name Warszawa and the name warszawa.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class WarszawaCarParkings extends CarParkZone {

	public WarszawaCarParkings() {
		super("Warszawa", "warszawa.json");
	}

}
