/*
 * Click handler that makes its AutostopAlertView open the phone dialer with the number of the
 * alert's user.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class AutostopAlertCancelListener implements View.OnClickListener {
    final AutostopAlertView owner;

    AutostopAlertCancelListener(final AutostopAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialPhone();
    }
}
