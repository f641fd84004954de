/*
 * Reacts to map view lifecycle events by toggling the tap overlay, the extra layout and the guide
 * buttons of the shared MapScreen host. Showing or hiding the overlay on ready and update events
 * goes through runOnUiThread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapViewCallbacks;

class MapViewCallback implements MapViewCallbacks {

    final MapScreen host;

    MapViewCallback(MapScreen host) {
        this.host = host;
    }

    @Override
    public void onViewResumed() {
        host.tapOverlay.hide();
        host.extraLayout.setVisibility(View.GONE);
        // The guide buttons end up shown in both branches, whatever their visibility was before.
        if (!host.guideManager.isButtonsVisible()) {
            host.guideManager.showButtons();
        } else {
            host.guideManager.showButtons();
        }
    }

    @Override
    public void onViewPaused() {
    }

    @Override
    public void onViewUpdated() {
        if (!host.guideManager.isButtonsVisible()) {
            host.guideManager.showButtons();
        }
        // runOnUiThread runs the task at once when already on the UI thread, and otherwise posts
        // it there.
        host.activity.runOnUiThread(new OverlayHideTask(this));
    }

    @Override
    public void onViewRefresh() {
        // Unlike the ready and update paths, this shows the overlay directly on the calling
        // thread.
        host.tapOverlay.show();

    }

    @Override
    public void onViewReady() {
        host.activity.runOnUiThread(new OverlayShowTask(this));
    }

}
