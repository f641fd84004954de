/*
 * Handles the close button. It stops the auto-close countdown before cancelling the dialog, so the
 * countdown does not call close later.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.dialogs;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final MessageDialog dialog;

    PositiveClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancelCloseThread();
        dialogInterface.cancel();
    }
}
