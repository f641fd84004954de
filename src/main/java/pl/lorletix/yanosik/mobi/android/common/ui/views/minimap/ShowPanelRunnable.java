/*
 * Runnable that makes the controller's progress bar visible again; the hide runnables in this
 * package set it back to GONE.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.view.View;

class ShowPanelRunnable implements Runnable {
    final MinimapController panel;

    ShowPanelRunnable(MinimapController panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        this.panel.progressBar.setVisibility(View.VISIBLE);
    }
}
