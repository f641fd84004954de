/*
 * Click handler that calls its UndercoverAlertView's refreshView, which stops any running
 * countdown and reports the close to the state listener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class UndercoverAlertCloseListener implements View.OnClickListener {
    final UndercoverAlertView owner;

    UndercoverAlertCloseListener(final UndercoverAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.refreshView();
    }
}
