/*
 * Click handler that sends the "invisible" window command and notifies the state listener. It then
 * dismisses the alert if PoiAlertView.alertActive is set, or shows it again otherwise.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;

class DismissClickListener implements View.OnClickListener {

    final PoiAlertView owner;

    DismissClickListener(PoiAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.sendWindowCommand("invisible");
        if (owner.stateListener != null) {
            owner.stateListener.onAlertShown(owner);
        }
        if (PoiAlertView.alertActive) {
            owner.dismiss();
        } else {
            // The position is refreshed from the location service before show, so the shown alert
            // starts from the latest known location.
            owner.currentLocation = LocationServiceControl.lastLocation;
            owner.show();
        }
    }
}
