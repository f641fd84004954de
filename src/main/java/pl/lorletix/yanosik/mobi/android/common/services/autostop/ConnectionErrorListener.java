/*
 * Callback that reports whether saving the phone succeeded or failed.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

public interface ConnectionErrorListener {
    void onPhoneSaved();

    void onPhoneSaveFailed();
}
