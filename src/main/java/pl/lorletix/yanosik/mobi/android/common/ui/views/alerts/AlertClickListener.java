/*
 * Click handler that first tells the alert's state-change listener, if one is set, that the alert
 * was shown, and then expands that alert.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class AlertClickListener implements View.OnClickListener {

    final AbstractAlertView alert;

    AlertClickListener(AbstractAlertView alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        if (alert.onStateChangedListener != null){
            alert.onStateChangedListener.onAlertShown(alert);
        }
        alert.expand();
    }
}
