/*
 * Click handler that calls refreshView on its PoiAlertView3, which asks PoiManager to refresh the
 * normal-POI type.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class ClosePoiAlertListener implements View.OnClickListener {

    final PoiAlertView3 alert;

    ClosePoiAlertListener(PoiAlertView3 alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        alert.refreshView();
    }
}
