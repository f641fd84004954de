/*
 * Click handler that reports the owner alert as closed to its stateListener and does nothing when
 * none is set; unlike CloseClickListener, it does not expand the view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class UndercoverCloseListener
        implements View.OnClickListener {

    final PoiAlertBackgroundView owner;

    UndercoverCloseListener(PoiAlertBackgroundView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (owner.stateListener != null) {
            Logger.logError("UNDERCOVER close event");
            owner.stateListener.onAlertClosed(owner);
        }
    }
}
