/*
 * Picks the raw audio resource that announces a distance, in 100 m steps up to 1000 m and in
 * coarser 1500 and 2000 m steps above that.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import pl.lorletix.yanosik.mobi.android.R;

public class DistanceBucket {
	public static int getDistanceLabelId(int meters) {
		int distance = GeoUtils.roundTo(meters, 100);

		// powyzej 1000 m anonsujemy co 500 metrow

		if (distance > 2000) {
			distance = 2000;
		} else if (distance > 1500) {
			distance = 1500;
		} else if (distance > 1000) {
			distance = 1000;
		}

		switch (distance) {
			case 50:
				return R.raw.d50;
			case 100:
				return R.raw.d100;
			case 200:
				return R.raw.d200;
			case 300:
				return R.raw.d300;
			case 400:
				return R.raw.d400;
			case 500:
				return R.raw.d500;
			case 600:
				return R.raw.d600;
			case 700:
				return R.raw.d700;
			case 800:
				return R.raw.d800;
			case 900:
				return R.raw.d900;
			case 1000:
				return R.raw.d1000;
			case 1500:
				return R.raw.d1500;
			case 2000:
				return R.raw.d2000;
			// Reached for distances that round to 0 or below, e.g. 40 m rounds to 0 and yields
			// d50.
			default:
				return R.raw.d50;
		}
	}
}
