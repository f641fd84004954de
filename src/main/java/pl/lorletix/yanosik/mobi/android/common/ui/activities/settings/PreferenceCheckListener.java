/*
 * Writes a preference box's new checked state to the boolean preference named by its tag, through
 * the base activity's setPreference.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;

class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final BasePreferenceActivity activity;

	PreferenceCheckListener(BasePreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Object tag = buttonView.getTag();
		
		// Views without a PreferenceKey tag, meaning views not bound with bindPreferenceCheckBox,
		// are ignored.
		if( tag != null && tag instanceof PreferenceKey ) {
			PreferenceKey key = (PreferenceKey)tag;
			activity.setPreference(key, isChecked);
		}
	}

}
