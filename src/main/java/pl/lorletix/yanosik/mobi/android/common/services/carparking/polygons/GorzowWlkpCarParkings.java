/*
 * Passes the full display name Gorzów Wielkopolski and the shorter name gorzow.json to
 * CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class GorzowWlkpCarParkings extends CarParkZone {

	public GorzowWlkpCarParkings() {
		super("Gorzów Wielkopolski", "gorzow.json");
	}

}
