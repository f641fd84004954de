/*
 * Passes the display name Lublin and the name lublin.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class LublinCarParkings extends CarParkZone {

	public LublinCarParkings() {
		super("Lublin", "lublin.json");
	}

}
