/*
 * Opens the system sound settings when the bound view is clicked. It is started for a result with
 * request code 0x02 from the sound settings activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.Intent;
import android.view.View;

class SoundSettingsClickListener implements View.OnClickListener {
	
	final SoundPreferenceActivity activity;
	
	SoundSettingsClickListener( SoundPreferenceActivity activity ) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_SOUND_SETTINGS), 0x02);
	}

}
