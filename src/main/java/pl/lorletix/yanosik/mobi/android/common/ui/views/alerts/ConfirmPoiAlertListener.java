/*
 * Click handler that has its PoiAlertView3 enable the normal-POI analyzer type through PoiManager.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class ConfirmPoiAlertListener implements View.OnClickListener {

    final PoiAlertView3 alert;

    ConfirmPoiAlertListener(PoiAlertView3 alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        alert.enableNormalPoi();
    }
}
