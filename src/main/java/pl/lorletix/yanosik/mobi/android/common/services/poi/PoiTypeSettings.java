/*
 * Stores on/off switches for each POI type in shared preferences, under a key made of the prefix
 * followed by the type's string form. Every type is on until it is set otherwise.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.content.SharedPreferences;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

public class PoiTypeSettings
{
	private static String keyPrefix = "OnOffPoiType_";
	private static boolean defaultEnabled = true;

	public static boolean isPoiTypeEnabled(PoiType poiType)
	{
		// The key depends on poiType's string form. If that form changes, earlier stored settings
		// are no longer found and the default true applies.
		return getPreferences().getBoolean(keyPrefix + poiType, defaultEnabled);
	}

	public static void setPoiTypeEnabled(PoiType poiType, boolean enabled)
	{
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putBoolean(keyPrefix + poiType, enabled);
		// commit writes synchronously, and its success result is ignored here.
		editor.commit();
	}

	private static SharedPreferences getPreferences()
	{
		return PreferencesProvider.getInstance(YanosikApplication.getAppContext()).getPreferences();
	}
}
