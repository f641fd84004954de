/*
 * Passes the display name Kalisz and the name kalisz.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class KaliszCarParkings extends CarParkZone {

	public KaliszCarParkings() {
		super("Kalisz", "kalisz.json");
	}

}
