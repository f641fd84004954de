/*
 * Passes the display name Olsztyn and the name olsztyn.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class OlsztynCarParkings extends CarParkZone {

	public OlsztynCarParkings() {
		super("Olsztyn", "olsztyn.json");
	}

}
