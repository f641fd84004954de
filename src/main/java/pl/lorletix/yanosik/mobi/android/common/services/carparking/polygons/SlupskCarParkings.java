/*
 * Passes the display name Słupsk and the name slupsk.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class SlupskCarParkings extends CarParkZone {

	public SlupskCarParkings() {
		super("Słupsk", "slupsk.json");
	}

}
