/*
 * Passes the display name Bytom and the name bytom.json to CarParkZone, adding nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkZone;

public class BytomCarParkings extends CarParkZone{

	public BytomCarParkings() {
		super("Bytom", "bytom.json");
	}

}
