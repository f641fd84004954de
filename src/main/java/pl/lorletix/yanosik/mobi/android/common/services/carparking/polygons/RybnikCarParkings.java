/*
 * Passes the display name Rybnik and the name rybnik.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class RybnikCarParkings extends CarParkZone {

	public RybnikCarParkings() {
		super("Rybnik", "rybnik.json");
	}

}
