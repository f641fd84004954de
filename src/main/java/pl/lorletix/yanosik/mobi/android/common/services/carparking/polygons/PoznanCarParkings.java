/*
 * Passes the display name Poznań and the name poznan.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class PoznanCarParkings extends CarParkZone {

	public PoznanCarParkings() {
		super("Poznań", "poznan.json");
	}

}
