/*
 * Handles the Cancel button of the removal dialog by dismissing the dialog and leaving the stored
 * records untouched.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.DialogInterface;

class FvRemoveCancelListener implements DialogInterface.OnClickListener {

    final FvInfoActivity activity;

    FvRemoveCancelListener(FvInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
