/*
 * Reports the screen orientation from the context's current configuration. It returns LANDSCAPE
 * only for a landscape configuration and PORTRAIT otherwise, including when the context is null.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationHelper {

	public static ScreenOrientation getOrientation(Context context) {
		if (context != null) {
			return context.getResources().getConfiguration().orientation ==
					Configuration.ORIENTATION_LANDSCAPE ? ScreenOrientation.LANDSCAPE : ScreenOrientation.PORTRAIT;
		}

		return ScreenOrientation.PORTRAIT;
	}
}
