/*
 * Timer task that ends the phone/SMS panel's auto-hide countdown.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import java.util.TimerTask;

class HideTimerTask extends TimerTask {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final PhoneSmsPanel panel;

    // ========================================================================================================
    // INTERFACE: TimerTask
    // ========================================================================================================

    HideTimerTask(PhoneSmsPanel panel) {
        super();
        this.panel = panel;
    }

    /**
     * TimerTask.run executes on the Timer's own thread, so it only posts the removal through the
     * panel's handler instead of touching views directly.
     */
    @Override
    public void run() {
        panel.scheduleRemove();
    }
}
