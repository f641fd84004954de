/*
 * Set of preference keys that starts with exactly one entry, PORTAL_ACCOUNT_EXISTS, and keeps a
 * reference to the default settings activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import java.util.HashSet;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;

class PortalAccountSet extends HashSet<PreferenceKey> {
	
	final DefaultSettingsPreferenceActivity activity;

	PortalAccountSet(DefaultSettingsPreferenceActivity activity) {
		this.activity=activity;
		this.add(PreferenceKey.PORTAL_ACCOUNT_EXISTS);
	}

}
