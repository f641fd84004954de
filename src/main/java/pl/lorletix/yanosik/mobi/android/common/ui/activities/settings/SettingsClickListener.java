/*
 * Opens the main system settings screen when clicked. It launches that screen for a result on the
 * preferences activity, using request code 2.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final PreferencesActivity activity;

    SettingsClickListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.settings.SETTINGS");
        activity.startActivityForResult(intent, 2);
    }
}
