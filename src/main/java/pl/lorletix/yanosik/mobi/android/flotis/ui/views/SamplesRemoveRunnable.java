/*
 * Detaches the samples panel on the handler thread and clears its pending timer.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.view.ViewGroup;

class SamplesRemoveRunnable implements Runnable {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final SamplesInfoPanel panel;

    // ========================================================================================================
    // INTERFACE: Runnable
    // ========================================================================================================

    SamplesRemoveRunnable(SamplesInfoPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void run() {
        // Without a container there is nothing to remove, and the visible flag is left unchanged.
        if (panel.extraLayout != null) {
            panel.visible = false;
            ((ViewGroup) panel.extraLayout).removeView(panel.panelView);
        }
        // Runs in both cases so no later timer fires a second removal.
        panel.cancelHide();
    }
}
