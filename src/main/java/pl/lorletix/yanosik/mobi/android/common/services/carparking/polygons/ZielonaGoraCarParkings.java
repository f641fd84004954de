/*
 * Passes the display name ZielonaGóra and the ASCII name zielonagora.json to CarParkZone, adding
 * nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class ZielonaGoraCarParkings extends CarParkZone {

	public ZielonaGoraCarParkings() {
		super("ZielonaGóra", "zielonagora.json");
	}

}
