/*
 * Passes the display name Wrocław and the name wroclaw.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class WroclawCarParkings extends CarParkZone {

	public WroclawCarParkings() {
		super("Wrocław", "wroclaw.json");
	}

}
