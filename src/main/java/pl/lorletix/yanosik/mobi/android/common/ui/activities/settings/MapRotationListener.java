/*
 * Turns the checked map rotation radio button into a ScreenOrientation and passes it to the
 * settings activity to save.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.widget.RadioGroup;

import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class MapRotationListener implements RadioGroup.OnCheckedChangeListener {
	
	final AppPreferenceActivity activity;

	MapRotationListener(AppPreferenceActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id not matched below keeps AUTO, for example -1 when the group's check is cleared.
		ScreenOrientation rotation = ScreenOrientation.AUTO;
		
		if( checkedId == ViewIds.preferences_app_map_rotation_auto ) {
			rotation = ScreenOrientation.AUTO;
		} else if( checkedId == ViewIds.preferences_app_map_rotation_portrait ) {
			rotation = ScreenOrientation.PORTRAIT;
		} else if( checkedId == ViewIds.preferences_app_map_rotation_landscape ) {
			rotation = ScreenOrientation.LANDSCAPE;
		}
		
		// Saving goes through the activity, not straight to PreferenceStore.
		activity.saveOrientation(rotation);
	}

}
