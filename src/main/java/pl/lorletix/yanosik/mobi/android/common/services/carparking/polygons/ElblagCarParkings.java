/*
 * Passes the display name Elbląg and the name elblag.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class ElblagCarParkings extends CarParkZone {

	public ElblagCarParkings() {
		super("Elbląg", "elblag.json");
	}

}
