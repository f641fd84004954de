/*
 * Click handler that sends the "invisible" window command and dismisses the alert, then broadcasts
 * a WINDOW_MANAGER_MSG intent with a fixed command extra for receivers registered for that action.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Intent;
import android.view.View;

class WindowManagerClickListener
        implements View.OnClickListener {

    final PoiAlertView owner;

    WindowManagerClickListener(PoiAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.sendWindowCommand("invisible");
        owner.dismiss();
        Intent intent = new Intent("WINDOW_MANAGER_MSG");
        intent.putExtra("command", "yanosik");
        owner.getContext().sendBroadcast(intent);
    }
}
