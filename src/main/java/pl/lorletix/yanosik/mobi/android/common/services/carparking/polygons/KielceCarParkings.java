/*
 * Passes the display name Kielce and the name kielce.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class KielceCarParkings extends CarParkZone {

	public KielceCarParkings() {
		super("Kielce", "kielce.json");
	}

}
