package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.support.v4.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

/**
 * Class responsible for playing sound messages.
 */
public class SoundManager {

    /**
     * Requests and abandons audio focus for played sounds.
     */
    private static AudioFocuser statistics = new AudioFocuser(YanosikApplication.getAppContext());
    /**
     * Queue of resources.
     */
    private static List<Integer> queue = new LinkedList<Integer>();

    /**
     * Media player responsible for currently played sound.
     */
    static MediaPlayer currentPlayer;

    /**
     * Media player responsible for next sound.
     */
    private static MediaPlayer nextPlayer;

    /**
     * Resource ID of the preloaded next sound.
     */
    private static int pendingResId;

    /**
     * Timer that ends the current playback.
     */
    private static Timer timer = null;

    /**
     * Flag for disabling sound.
     */
    private static boolean muted = false;

    /**
     * Plays sound messages. Message can be played via Bluetooth or phone speaker depending on settings.
     *
     * @param sounds     sound resource ids
     */
    public static void play(int... sounds) {
        // Bluetooth routing needs all three checks to pass; if any fails, the phone speaker is
        // used.
        boolean bluetooth = BluetoothUtils.isApi11OrLater() && BluetoothUtils.isBluetoothSoundEnabled() && BluetoothUtils.isBluetoothAvailable();

        if (!muted) {
            if (bluetooth) { // Play sound on Bluetooth device
                Logger.logInfo("Sound - play via bluetooth");
                Context context = YanosikApplication.getAppContext();
                Intent serviceIntent = new Intent(context, BluetoothSoundService.class);
                // The Bluetooth path hands over the whole array, zero ids included; only the
                // speaker path below skips them.
                serviceIntent.putExtra("ext_snd_lst", sounds);
                context.startService(serviceIntent);
            }
            else { // Play sound via phone speaker
                Logger.logInfo("Sound - play via phone speaker");
                // A resource id of 0 is skipped, so callers may pass 0 for an optional sound.
                for (int sound : sounds) {
                    if (sound != 0) {
                        playResource(sound);
                    }
                }
            }
        }
    }

    /**
     * Play resource.
     *
     * @param resId resource id
     */
    public static synchronized void playResource(int resId) {
        // This runs before any player is created, so whatever locale it applies is in effect when
        // the raw resource is opened.
        LanguageManager.getInstance();
        LanguageManager.applyLocale(YanosikApplication.getAppContext());

        // A null timer means nothing is playing: the timer, not the player, marks playback.
        // Otherwise only one sound is preloaded and the rest wait in the queue.
        if (timer == null) {
            currentPlayer = createPlayer(YanosikApplication.getAppContext(), resId);
            // Sounds.double_beep starts without requesting audio focus, while any other first
            // sound requests it. Sounds started from the queue always request it.
            startPlayer(currentPlayer, resId != Sounds.double_beep);
        } else {
            if (nextPlayer == null) { // no next sound preloaded yet
                preloadNext(resId);
            } else { // next sound already preloaded
                queue.add(resId);
            }
        }
    }

    /**
     * Called when sound stops playing. If there is anything in queue then plays it.
     */
    static void onPlaybackFinished() {
        // Reached from the timer thread, the catch in startPlayer and the -1 duration path. The
        // timer is cleared first so the next sound can schedule its own.
        cancelTimer();

        if (nextPlayer != null) {
            currentPlayer = nextPlayer;
            nextPlayer = null;
            startPlayer(currentPlayer, true);

            if (queue.size() > 0) {
                preloadNext(queue.remove(0));
            }
        } else if ((queue.size() > 0) && (pendingResId != 0)) {
            currentPlayer = createPlayer(YanosikApplication.getAppContext(), pendingResId);
            pendingResId = 0;
            nextPlayer = null;
            startPlayer(currentPlayer, true);

            if (queue.size() > 0) {
                preloadNext(queue.remove(0));
            }
        } else {
            // Runs only when nothing is preloaded or queued. Focus is given up and local listeners
            // get ACTION_PLAY_FINISHED.
            statistics.abandonFocus(); // abandon focus

            Intent intent = new Intent("pl.lorletix.yanosik.mobi.android.ACTION_PLAY_FINISHED");
            LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(intent);
        }
    }

    /**
     * Creates media player for the next sound.
     *
     * @param resId sound resource id
     */
    private static void preloadNext(int resId) {
        pendingResId = resId;
        nextPlayer = createPlayer(YanosikApplication.getAppContext(), resId);
    }

    /**
     * Start playing sound.
     *
     * @param player       media player
     * @param focusRequest request focus flag
     */
    private static void startPlayer(MediaPlayer player, boolean focusRequest) {
        if (player != null) {
            try {
                if (focusRequest) {
                    statistics.requestFocus(); // request focus
                }
                // The timeout is scheduled before start, so it counts from just before playback
                // begins.
                scheduleTimeout(player.getDuration());
                player.start();
            } catch (IllegalStateException e) {
                Logger.logException(e);
                onPlaybackFinished();
            }
        }
    }

    /**
     * Timer for stopping playing process.
     *
     * @param duration sound duration
     */
    private static void scheduleTimeout(int duration) {
        // getDuration returns -1 when the length is unknown. Such a sound is dropped and the queue
        // moves on at once.
        if (duration == -1) {
            if (currentPlayer != null) {
                currentPlayer.release();
            }

            onPlaybackFinished();
        } else {
            cancelTimer();
            timer = new Timer();
            // This fires at 95% of the length, e.g. 2000 ms gives 1900 ms, so the next sound
            // starts before the tail ends.
            timer.schedule(new PlaybackTimerTask(), (int) (duration - (duration * 0.05)));
        }
    }

    /**
     * Cancel playing process.
     */
    private static void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stops playing and releases media players.
     */
    public static void stop() {
        releaseAll();
    }

    /**
     * Stops playing and releases media players.
     */
    public static void reset() {
        releaseAll();
    }

    /**
     * Release media player.
     */
    private static void releaseAll() {
        // The timer is cancelled and the queue and pending id are cleared before releasing, so no
        // scheduled timeout or queued sound starts afterwards. Any exception is logged, so stop
        // and reset never throw.
        try {
            pendingResId = 0;
            cancelTimer();
            queue.clear();

            if (currentPlayer != null) {
                currentPlayer.release();
                currentPlayer = null;
            }

            if (nextPlayer != null) {
                nextPlayer.release();
                nextPlayer = null;
            }

            statistics.abandonFocus(); // abandon focus
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Creates media player for specific resource id.
     *
     * @param context context
     * @param resId   resource id
     * @return media player
     */
    public static MediaPlayer createPlayer(Context context, int resId) {
        MediaPlayer player;

        try {
            // A null descriptor yields a null player.
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);

            if (afd == null) {
                return null;
            }

            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The output stream comes from SOUND_STREAM_AUDIO_CHANNEL and is read again for each
            // new player.
            player.setAudioStreamType(PreferenceStore.getInt(PreferenceKey.SOUND_STREAM_AUDIO_CHANNEL));
            player.setVolume(1, 1);
            // Closing the descriptor after setDataSource does not affect the player.
            afd.close();
            player.prepare();
            return player;
        } catch (IOException e) {
            Logger.logException("create failed:", e);
        } catch (IllegalArgumentException e) {
            Logger.logException("create failed:", e);
        } catch (SecurityException e) {
            Logger.logException("create failed:", e);
        }

        return null;
    }
}
