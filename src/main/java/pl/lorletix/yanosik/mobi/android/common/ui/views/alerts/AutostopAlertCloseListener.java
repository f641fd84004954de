/*
 * Click handler that forwards the click to its AutostopAlertView's refreshView, which refreshes
 * normal POI data.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class AutostopAlertCloseListener implements View.OnClickListener {
    final AutostopAlertView owner;

    AutostopAlertCloseListener(final AutostopAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.refreshView();
    }
}
