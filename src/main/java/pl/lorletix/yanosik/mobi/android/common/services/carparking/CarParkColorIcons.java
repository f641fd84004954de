/*
 * Maps upper-case hex park colours to parking-icon drawable ids for the service's static
 * colorIcons. The keys stay upper case to match CarPark.getColor, and the empty-string entry
 * serves parks without a colour.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import java.util.HashMap;

import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;

@SuppressWarnings("serial")
class CarParkColorIcons extends HashMap<String, Integer> {

	CarParkColorIcons() {
		put("#F44336", DrawableIds.ic_local_parking_red);
		put("#2196F3", DrawableIds.ic_local_parking_light_blue);
		put("#4CAF50", DrawableIds.ic_local_parking_green);
		put("#FFEB3B", DrawableIds.ic_local_parking_yellow);
		put("#3F51B5", DrawableIds.ic_local_parking_purple);
		put("", DrawableIds.ic_local_parking);
	}
}
