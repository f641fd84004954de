/*
 * Passes the display name Gdynia and the name gdynia.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class GdyniaCarParkings  extends CarParkZone {

	public GdyniaCarParkings() {
		super("Gdynia", "gdynia.json");
	}

}
