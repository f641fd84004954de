/*
 * Click handler that toggles its AbstractAlertView on the view's expanded flag: it collapses the
 * view when the flag is set and expands it otherwise.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class AlertToggleClickListener
        implements View.OnClickListener {

    final AbstractAlertView item;

    AlertToggleClickListener(AbstractAlertView alertView) {
        item = alertView;
    }

    @Override
    public void onClick(View v) {
        if (item.expanded) {
            item.collapse();
            return;
        } else {
            item.expand();
            return;
        }
    }
}
