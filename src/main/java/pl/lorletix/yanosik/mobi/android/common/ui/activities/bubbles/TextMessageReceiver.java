/*
 * Handles two message actions registered on the same receiver. A stored message count shows the
 * info view and a HUD message. A thanks message goes to the HUD on the map screen, or to the alert
 * panel elsewhere.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.MessageInfoView;

class TextMessageReceiver extends BroadcastReceiver {

  final BaseMapActivity owner;

  TextMessageReceiver(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    if (intent != null) {
      String action = intent.getAction();
      if ("text_message_receiver".equals(action) && intent.getExtras() != null) {
        // A missing count reads as 0.
        int messagesNumber = intent.getExtras().getInt("messages_number", 0);
        MessageInfoView.show(owner.activity, messagesNumber);
        owner.hud.showStoredMessage(messagesNumber);
      }
      if ("thanks_message_receiver".equals(action)) {
        // A null screen state falls through to the alert panel.
        if (owner.getScreenState() != null && owner.getScreenState() == ActivityKind.MAP) {
          owner.hud.showStoredMessage(-1);
        } else {
          owner.alertPanel.updateMessage();
          owner.alertPanel.show();
        }
      }
    }
  }

}
