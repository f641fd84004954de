/*
 * Passes the display name Łódź and the name lodz.json to CarParkZone only.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class LodzCarParkings extends CarParkZone {

	public LodzCarParkings() {
		super("Łódź", "lodz.json");
	}

}
