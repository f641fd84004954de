/*
 * Click handler that restarts the PoiAlertView it holds whenever the view it is attached to is
 * tapped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final PoiAlertView owner;

    ActionClickListener(PoiAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.restart();
    }
}
