/*
 * Detaches the phone/SMS panel from its container and clears its state. It marks the panel not
 * visible, removes panelView from extraLayout and cancels any pending hide timer.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.view.ViewGroup;

class HideRunnable implements Runnable {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final PhoneSmsPanel panel;

    // ========================================================================================================
    // INTERFACE: Runnable
    // ========================================================================================================

    HideRunnable(PhoneSmsPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void run() {
        // Clearing the flag lets a later show() add the view again.
        panel.visible = false;
        ((ViewGroup) panel.extraLayout).removeView(panel.panelView);
        // Cancelling the timer keeps a removal triggered early, by a click, from being followed by
        // a second scheduled removal.
        panel.cancelHide();
    }
}
