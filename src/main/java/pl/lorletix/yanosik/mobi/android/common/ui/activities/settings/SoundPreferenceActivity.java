/*
 * Sound settings screen. A spinner picks the audio stream for the app's sounds, five check boxes
 * switch alert and voice preferences, and an action bar button opens the system sound settings.
 * The spinner starts at the stored stream and writes back through SoundChannelSelectionListener.
 * Each check box is linked to its key through bindPreferenceCheckBox.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import pl.lorletix.yanosik.mobi.android.common.util.AudioStream;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.ArrayRes;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Ustawienia dzwięku Aplikacji.
 */
public class SoundPreferenceActivity extends BasePreferenceActivity {

	public View.OnClickListener soundSettingsListener = new SoundSettingsClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_preferences_sound);
		
		// The channel is stored as the stream's int code and turned back into an AudioStream here.
		AudioStream channel = AudioStream.fromValue( PreferenceStore.getInt(PreferenceKey.SOUND_STREAM_AUDIO_CHANNEL) );

		// Ustawienia Kanału dźwięków
		Spinner spinner = (Spinner)findViewById(ViewIds.preferences_sound_audio_channel);
		String[] channelNames = getResources().getStringArray( ArrayRes.preferences_sound_channel_description );
		// Positions 0 to 3 follow the list's fixed order, not the order of the stored codes.
		SoundChannelList soundList = new SoundChannelList(this, channelNames);
		ArrayAdapter<SoundChannelItem> adapter = new ArrayAdapter<SoundChannelItem>(this, 
				android.R.layout.simple_spinner_item, soundList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new SoundChannelSelectionListener(this) );
		// A probe item with no label finds the stored stream's position, which works because
		// equality compares only the code. The listener attached above also receives this
		// selection.
		spinner.setSelection(soundList.indexOf(new SoundChannelItem(null, channel)));
		
		// Ustawienia ALERTÓW
		bindPreferenceCheckBox((CompoundButton)findViewById(ViewIds.preferences_sound_poi_beep_check), PreferenceKey.SOUND_POI_BEEP);
		bindPreferenceCheckBox((CompoundButton)findViewById(ViewIds.preferences_sound_poi_double_beep_check),PreferenceKey.SOUND_POI_DOUBLE_BEEP);
		bindPreferenceCheckBox((CompoundButton)findViewById(ViewIds.preferences_navi_voice_message_check),PreferenceKey.NAVI_VOICE_MESSAGE);
		bindPreferenceCheckBox((CompoundButton)findViewById(ViewIds.preferences_sound_connection_error_check), PreferenceKey.SOUND_CONNECTION_ERROR);
		bindPreferenceCheckBox((CompoundButton)findViewById(ViewIds.preferences_sound_no_gps_check), PreferenceKey.SOUND_NO_GPS);
		
		// Goes to the action bar title view, not the window title.
		setTitle(StringResources.preferences_sound);

		// przycisk otwierający systemowe ustawienia dźwięku
		setExtraButton(DrawableIds.ic_launcher_settings_inset, soundSettingsListener);
	}

}
