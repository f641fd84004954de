/*
 * Passes the display name Legnica and the name legnica.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class LegnicaCarParkings extends CarParkZone {

	public LegnicaCarParkings() {
		super("Legnica", "legnica.json");
	}

}
