package pl.lorletix.yanosik.mobi.android.common.services.sound;

/**
 * Listener notified when a sound has been loaded.
 */
interface SoundLoadListener {
    /**
     * Called when sound has been loaded.
     * @param item sound item
     */
    void onSoundLoaded(SoundItem item);
}
