/*
 * A loaded MediaPlayer and its focus flag; player is set to null once the player is released.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.media.MediaPlayer;

class SoundItem {

	volatile MediaPlayer player;
	volatile boolean needsFocus;

	public SoundItem(MediaPlayer player, boolean needsFocus) {
		this.player = player;
		this.needsFocus = needsFocus;
	}
}
