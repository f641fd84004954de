/*
 * Click handler that calls its ThanksAlertView's refreshView, which stops the countdown and
 * reports the close to the state listener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class ThanksAlertCloseListener implements View.OnClickListener {
    final ThanksAlertView owner;

    ThanksAlertCloseListener(final ThanksAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.refreshView();
    }
}
