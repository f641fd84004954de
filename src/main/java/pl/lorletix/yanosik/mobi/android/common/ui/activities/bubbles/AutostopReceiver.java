/*
 * Reacts to a broadcast by showing a dialog with the new-autostop message and one show button,
 * whose AutostopDialogClickListener opens the autostop tracks screen.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class AutostopReceiver extends BroadcastReceiver {
    final BaseMapActivity owner;

    AutostopReceiver(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read, so every broadcast delivered here builds and shows a new dialog
        // on the owner's activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
        builder.setMessage(StringResources.autostop_new_message);
        builder.setPositiveButton(StringResources.show, new AutostopDialogClickListener(this));
        builder.show();
    }
}
