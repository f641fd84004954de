/*
 * Passes the display name Toruń and the name torun.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class TorunCarParkings extends CarParkZone {

	public TorunCarParkings() {
		super("Toruń", "torun.json");
	}

}
