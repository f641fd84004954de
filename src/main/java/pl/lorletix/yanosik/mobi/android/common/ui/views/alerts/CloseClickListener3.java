/*
 * Click handler for the owning PoiAlertView4's top-left button that collapses the alert when it is
 * expanded and ignores the click otherwise.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {

    final PoiAlertView4 owner;

    CloseClickListener3(PoiAlertView4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!owner.expanded)
            return;
        owner.collapse();
    }

}
