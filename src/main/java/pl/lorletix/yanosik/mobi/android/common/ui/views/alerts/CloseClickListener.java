/*
 * Click handler that reports the alert as confirmed to the owner's stateListener, when one is set,
 * and then expands the owner view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final PoiAlertBackgroundView owner;

    CloseClickListener(PoiAlertBackgroundView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (owner.stateListener != null) {
            owner.stateListener.onAlertConfirmed(owner);
        }
        owner.expand();
    }
}
