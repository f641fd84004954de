/*
 * Click handler for the section close button that calls refreshView on its PoiAlertView3, just as
 * the regular close button does.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class SectionClosePoiAlertListener implements View.OnClickListener {

    final PoiAlertView3 alert;

    SectionClosePoiAlertListener(PoiAlertView3 alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        alert.refreshView();
    }
}
