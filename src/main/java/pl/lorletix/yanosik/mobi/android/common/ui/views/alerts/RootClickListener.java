/*
 * Click handler on the container's rootLayout: a tap collapses the head alert and leaves the root
 * unclickable until an alert being shown makes it clickable again.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class RootClickListener
        implements View.OnClickListener {

    final PoiAlertMapViewContainer container;

    RootClickListener(PoiAlertMapViewContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {

        Logger.logError("PoiAlertMapViewContainer - rootLayout clicked");
        container.collapseFirstAlert();
        container.rootLayout.setClickable(false);
    }
}
