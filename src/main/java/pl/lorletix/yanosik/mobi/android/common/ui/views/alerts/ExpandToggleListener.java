/*
 * Click handler that toggles its PoiAlertBackgroundView on the alertShown flag: it collapses the
 * view when the flag is set and expands it otherwise.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class ExpandToggleListener
        implements View.OnClickListener {

    final PoiAlertBackgroundView owner;

    ExpandToggleListener(PoiAlertBackgroundView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (owner.alertShown) {
            owner.collapse();
            return;
        } else {
            owner.expand();
            return;
        }
    }
}
