/*
 * Passes the display name Opole and the name opole.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class OpoleCarParkings extends CarParkZone {

	public OpoleCarParkings() {
		super("Opole", "opole.json");
	}

}
