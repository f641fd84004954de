/*
 * Passes the display name Tychy and the name tychy.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class TychyCarParkings extends CarParkZone {

	public TychyCarParkings() {
		super("Tychy", "tychy.json");
	}

}
