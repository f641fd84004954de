/*
 * Passes the display name Częstochowa and the ASCII name czestochowa.json to CarParkZone, adding
 * nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class CzestochowaCarParkings extends CarParkZone{

	public CzestochowaCarParkings() {
		super("Częstochowa", "czestochowa.json");
	}

}
