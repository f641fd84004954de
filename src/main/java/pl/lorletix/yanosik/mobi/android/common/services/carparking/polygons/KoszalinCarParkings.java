/*
 * Passes the display name Koszalin and the name koszalin.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class KoszalinCarParkings extends CarParkZone {

	public KoszalinCarParkings() {
		super("Koszalin", "koszalin.json");
	}

}
