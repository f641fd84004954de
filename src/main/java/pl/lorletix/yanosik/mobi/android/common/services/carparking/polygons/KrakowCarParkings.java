/*
 * Passes the display name Kraków and the name krakow.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class KrakowCarParkings extends CarParkZone {

	public KrakowCarParkings() {
		super("Kraków", "krakow.json");
	}

}
