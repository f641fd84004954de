/*
 * Handles the link button. It stops the auto-close countdown, cancels the dialog and opens the
 * dialog's url in WebViewActivity through openPage.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.dialogs;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final MessageDialog dialog;

    NegativeClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancelCloseThread();
        dialogInterface.cancel();
        dialog.openPage(dialog.url);
    }
}
