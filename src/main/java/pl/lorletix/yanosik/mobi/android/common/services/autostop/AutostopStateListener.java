/*
 * Receives track-offer state callbacks, and listeners register through
 * AutostopService.addStateListener.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

public interface AutostopStateListener {

    void onStateShown();

    void onStateHidden();
}
