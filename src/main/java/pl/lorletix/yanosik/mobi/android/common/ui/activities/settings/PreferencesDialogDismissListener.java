/*
 * Dialog button handler for the preferences screen that only dismisses the dialog it was pressed
 * in.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.DialogInterface;

class PreferencesDialogDismissListener implements DialogInterface.OnClickListener {
    final PreferencesActivity activity;

    PreferencesDialogDismissListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
