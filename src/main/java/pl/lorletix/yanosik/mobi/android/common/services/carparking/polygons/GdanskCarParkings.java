/*
 * Passes the display name Gdańsk and the name gdansk.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class GdanskCarParkings extends CarParkZone {

	public GdanskCarParkings() {
		super("Gdańsk", "gdansk.json");
	}

}
