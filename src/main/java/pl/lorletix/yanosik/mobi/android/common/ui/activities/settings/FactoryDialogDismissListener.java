/*
 * Positive-button handler for the confirmation dialog that FactorySettingsClickListener builds. It
 * only closes the dialog it was pressed in.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.DialogInterface;

class FactoryDialogDismissListener implements DialogInterface.OnClickListener {
    final FactorySettingsClickListener dialogOwner;

    FactoryDialogDismissListener(FactorySettingsClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
