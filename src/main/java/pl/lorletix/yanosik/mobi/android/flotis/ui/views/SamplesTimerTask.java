/*
 * Timer task that ends the samples panel's 10-second auto-hide countdown.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import java.util.TimerTask;

class SamplesTimerTask extends TimerTask {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final SamplesInfoPanel panel;

    // ========================================================================================================
    // INTERFACE: TimerTask
    // ========================================================================================================

    SamplesTimerTask(SamplesInfoPanel panel) {
        super();
        this.panel = panel;
    }

    /**
     * Runs on the Timer thread, so it only posts the removal through the panel's handler.
     */
    @Override
    public void run() {
        panel.scheduleRemove();
    }
}
