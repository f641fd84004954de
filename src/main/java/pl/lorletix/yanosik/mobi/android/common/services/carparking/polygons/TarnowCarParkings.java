/*
 * Passes the display name Tarnów and the name tarnow.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class TarnowCarParkings extends CarParkZone {

	public TarnowCarParkings() {
		super("Tarnów", "tarnow.json");
	}

}
