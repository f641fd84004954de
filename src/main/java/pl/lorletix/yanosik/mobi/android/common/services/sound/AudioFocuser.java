/*
 * Wraps AudioManager focus calls for short sounds. requestFocus asks for transient focus on the
 * stream chosen in preferences, abandonFocus gives it back, and focus changes are only logged.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.content.Context;
import android.media.AudioManager;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public final class AudioFocuser implements AudioManager.OnAudioFocusChangeListener {

	private AudioManager audioManager;

	public AudioFocuser(Context context) {
		Logger.logInfo("AudioFocuser - created");
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public final boolean requestFocus() {
		int streamType = PreferenceStore.getInt(PreferenceKey.SOUND_STREAM_AUDIO_CHANNEL);
		// The result is true only when the request is granted at once; any other result code gives
		// false.
		boolean focused = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(this, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		Logger.logInfo("AudioFocuser - requestFocus(" + focused + ")");
		return focused;
	}

	public final boolean abandonFocus() {
		// abandonAudioFocus returns the same granted code on success, so true means the focus was
		// released.
		boolean focused = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(this);
		Logger.logInfo("AudioFocuser - abandonFocus(" + focused + ")");
		return focused;
	}

	@Override
	public final void onAudioFocusChange(int focusChange) {
		String action = "";
		// The codes match the AudioManager focus constants named in the strings; any other code is
		// logged with an empty action.
		switch (focusChange) {
			case -2:
				action = "AUDIOFOCUS_LOSS_TRANSIENT";
				break;
			case -3:
				action = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
				break;
			case -1:
				action = "AUDIOFOCUS_LOSS";
				break;
			case 1:
				action = "AUDIOFOCUS_GAIN";
				break;
		}
		Logger.logInfo("AudioFocuser - onAudioFocusChange - " + action);
	}
}
