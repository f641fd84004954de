/*
 * On timer expiry, releases SoundManager's current player, then calls SoundManager so it starts
 * the next sound or finishes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import java.util.TimerTask;

/**
 * Ends sound playing.
 */
class PlaybackTimerTask extends TimerTask {

    @Override
    public void run() {
        if (SoundManager.currentPlayer != null) {
            SoundManager.currentPlayer.release();
        }

        SoundManager.onPlaybackFinished();
    }
}
