/*
 * A lazily created singleton around the default SharedPreferences. The first getInstance call
 * creates the instance, and the context given to any later call is ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Hands out the app's shared preferences: the default ones, which the settings screens write.
 */
public class PreferencesProvider {

	private static PreferencesProvider instance;

	private final SharedPreferences preferences;

	private PreferencesProvider(Context context) {
		// Only the application context is used, so passing an activity does not keep that activity
		// alive.
		preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
	}

	public static synchronized PreferencesProvider getInstance(Context context) {
		if (instance == null) {
			instance = new PreferencesProvider(context);
		}
		return instance;
	}

	public SharedPreferences getPreferences() {
		return preferences;
	}
}
