/*
 * Passes the display name Szczecin and the name szczecin.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class SzczecinCarParkings extends CarParkZone {

	public SzczecinCarParkings() {
		super("Szczecin", "szczecin.json");
	}

}
