/*
 * Touch listener for the map that brings the guide buttons back on every touch.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.MotionEvent;
import android.view.View;

class MapTouchListener implements View.OnTouchListener {

    final MapScreen host;

    MapTouchListener(MapScreen host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        host.guideManager.showButtons();
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }

}
