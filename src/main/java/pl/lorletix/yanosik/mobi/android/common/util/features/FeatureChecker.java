/*
 * Reads a boolean from the default shared preferences under "feature_" plus the constant's name,
 * e.g. a constant X gives "feature_X"; a missing key counts as off.
 */
package pl.lorletix.yanosik.mobi.android.common.util.features;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

/**
 * Tells whether a feature is on; a feature is off until it is stored as on.
 */
public final class FeatureChecker {

	private FeatureChecker() {
	}

	public static boolean isEnabled(Feature feature) {
		return PreferencesProvider.getInstance(YanosikApplication.getAppContext()).getPreferences()
				.getBoolean("feature_" + feature.name(), false);
	}
}
