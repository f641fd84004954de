/*
 * Shows a message when the thanks_message_receiver action arrives. In MAP mode it goes through the
 * main panel's stored message; otherwise the alert view is refreshed and shown. The
 * text_message_receiver action it is also registered for is ignored.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;

class ThanksMessageReceiver extends BroadcastReceiver {

    final PrimaryControl owner;

    ThanksMessageReceiver(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("thanks_message_receiver".equals(action)) {
                // A mode that has not been set counts as not MAP, so the alert view is used.
                if (owner.getMode() != null && owner.getMode() == ActivityKind.MAP) {
                    owner.mainPanel.showStoredMessage(-1);
                } else {
                    owner.alertView.updateMessage();
                    owner.alertView.show();
                }
            }
        }
    }

}
