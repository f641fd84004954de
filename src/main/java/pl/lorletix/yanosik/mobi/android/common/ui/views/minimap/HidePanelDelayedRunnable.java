/*
 * Runnable that hides the controller's progress bar by setting it to GONE, which also frees the
 * space it took in the layout.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.view.View;

class HidePanelDelayedRunnable implements Runnable {
    final MinimapController panel;

    HidePanelDelayedRunnable(MinimapController panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        this.panel.progressBar.setVisibility(View.GONE);
    }
}
