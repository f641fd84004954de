/*
 * Stores the spinner position picked on the app settings screen as the default screen preference.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class DefaultScreenListener implements AdapterView.OnItemSelectedListener {
	
	final AppPreferenceActivity activity;
	
	DefaultScreenListener(AppPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions are stored as they are, so the order of spinner items fixes the stored values.
		// An unchanged position, as in the first callback for the stored item, is not written
		// again.
		if( position != PreferenceStore.getInt(PreferenceKey.APP_DEFAULT_SCREEN)) {
			PreferenceStore.putInt(PreferenceKey.APP_DEFAULT_SCREEN, position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
