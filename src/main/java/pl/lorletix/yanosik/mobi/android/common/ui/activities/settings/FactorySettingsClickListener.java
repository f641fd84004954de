/*
 * Dialog button handler on the preferences screen. It starts DefaultSettingsPreferenceActivity,
 * calls openHome on the preferences activity, and then shows an info dialog built on that same
 * activity. The dialog's only button closes it through FactoryDialogDismissListener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class FactorySettingsClickListener implements DialogInterface.OnClickListener {
    final PreferencesActivity activity;

    FactorySettingsClickListener(PreferencesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, DefaultSettingsPreferenceActivity.class);
        activity.startActivity(intent);
        activity.openHome();

        // The confirmation is built after both calls above. setCancelable(true) lets the back key
        // close it as well as the OK button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(StringResources.preferences_factory_settings_title);
        builder.setMessage(StringResources.preferences_factory_settings_confirm);
        // The listener receives this handler as its owner, but a click on it only dismisses the
        // dialog.
        builder.setPositiveButton(StringResources.ok, new FactoryDialogDismissListener(this));
        AlertDialog dialog2 = builder.create();
        dialog2.show();
    }


}
