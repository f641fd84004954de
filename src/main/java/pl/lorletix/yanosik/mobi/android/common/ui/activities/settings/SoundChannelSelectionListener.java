/*
 * Stores the audio stream picked in the sound channel spinner, then applies volume control for the
 * sound settings activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class SoundChannelSelectionListener implements AdapterView.OnItemSelectedListener {
	
	final SoundPreferenceActivity activity;
	
	SoundChannelSelectionListener( SoundPreferenceActivity activity ) {
		this.activity=activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Items come from SoundChannelList, so the cast holds for the adapter this listener is
		// attached with.
		SoundChannelItem item = (SoundChannelItem)parent.getItemAtPosition(position);
		
		// Unlike the other spinner listeners, it writes every time, including on the callback for
		// the item selected at start.
		PreferenceStore.putInt(PreferenceKey.SOUND_STREAM_AUDIO_CHANNEL, item.getChannel().getValue());
		
		ActivityUtils.applyVolumeControl(activity);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
