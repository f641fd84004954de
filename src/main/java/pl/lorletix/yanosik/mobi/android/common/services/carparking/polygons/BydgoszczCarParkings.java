/*
 * Passes the display name Bydgoszcz and the name bydgoszcz.json to CarParkZone, adding nothing
 * else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class BydgoszczCarParkings extends CarParkZone{

	public BydgoszczCarParkings() {
		super("Bydgoszcz", "bydgoszcz.json");
	}

}
