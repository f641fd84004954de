/*
 * Click handler that asks its PoiAlertBackgroundView to send a "call" message with the phone
 * number of the auto-stop user in the view's InformStatus; both must be set before a click.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class CallClickListener
        implements View.OnClickListener {

    final PoiAlertBackgroundView owner;

    CallClickListener(PoiAlertBackgroundView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Logger.logInfo("PoiAlertBackgroundView -> call user");
        owner.sendMessage("call", owner.informStatus.getAutoStopUser().getPhoneNumber());
    }
}
