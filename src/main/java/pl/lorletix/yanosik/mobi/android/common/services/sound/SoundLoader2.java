/*
 * Builds a prepared MediaPlayer for one raw sound resource off the main thread and reports it
 * through a SoundLoadListener. run() lowers its thread priority, loads the sound, wraps the player
 * in a SoundItem and posts a SoundLoadedRunnable to the UI thread, so the listener is called there
 * rather than on the loading thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Process;

import java.io.IOException;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.UiThread;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class SoundLoader2 implements Runnable {
    private int resourceId;
    private boolean looping;
    private Context context;
    SoundLoadListener listener;

    public SoundLoader2(int resourceId, boolean looping, SoundLoadListener listener) {
        this.resourceId = resourceId;
        this.looping = looping;
        this.context = YanosikApplication.getAppContext();
        this.listener = listener;
    }

    public void run() {
        // Lowers the priority of whichever thread executes run().
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        // A resource id of 0 loads nothing and the listener is never called.
        if (resourceId != 0) {
            try {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(resourceId);

                if (afd != null) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.setAudioStreamType(PreferenceStore.getInt(PreferenceKey.SOUND_STREAM_AUDIO_CHANNEL));
                    mediaPlayer.setVolume(1, 1);
                    // The descriptor is closed once setDataSource has its data, before prepare().
                    afd.close();
                    mediaPlayer.prepare();
                    SoundItem sound = new SoundItem(mediaPlayer, looping);
                    UiThread.post(new SoundLoadedRunnable(this, sound));
                }
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }
}
