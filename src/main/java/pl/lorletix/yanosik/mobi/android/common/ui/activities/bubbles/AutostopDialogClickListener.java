/*
 * Handles the dialog's positive button by opening AutostopTracksActivity from the receiver owner's
 * activity, then dismissing the dialog.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.DialogInterface;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop.AutostopTracksActivity;

class AutostopDialogClickListener implements DialogInterface.OnClickListener {
    final AutostopReceiver receiver;

    AutostopDialogClickListener(AutostopReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The owner's activity is both the intent's context and the activity that starts it.
        Intent intent = new Intent(this.receiver.owner.activity, AutostopTracksActivity.class);
        this.receiver.owner.activity.startActivity(intent);
        dialog.dismiss();
    }
}
