/*
 * Runnable that hides the controller's progress bar with GONE; like any view change, it has to run
 * on the thread that owns that view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.view.View;

class HidePanelRunnable implements Runnable {
    final MinimapController panel;

    HidePanelRunnable(MinimapController panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        this.panel.progressBar.setVisibility(View.GONE);
    }
}
