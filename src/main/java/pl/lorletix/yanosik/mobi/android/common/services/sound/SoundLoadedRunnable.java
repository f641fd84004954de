/*
 * Delivers a loaded SoundItem to its loader's listener; SoundLoader2 posts it to the UI thread,
 * and a null listener drops the item.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

class SoundLoadedRunnable implements Runnable {
    final SoundLoader2 loader;
    private final SoundItem sound;

    SoundLoadedRunnable(SoundLoader2 loader, SoundItem sound) {
        this.loader = loader;
        this.sound = sound;
    }

    public void run() {
        if (loader.listener != null) {
            loader.listener.onSoundLoaded(sound);
        }
    }
}
