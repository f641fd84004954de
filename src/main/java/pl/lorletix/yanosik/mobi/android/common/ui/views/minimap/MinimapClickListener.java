/*
 * Click listener that asks the minimap controller to zoom out on every click of the view it is
 * attached to.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.view.View;

class MinimapClickListener implements View.OnClickListener {

    final MinimapController panel;

    MinimapClickListener(MinimapController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.zoomOut();
    }
}
