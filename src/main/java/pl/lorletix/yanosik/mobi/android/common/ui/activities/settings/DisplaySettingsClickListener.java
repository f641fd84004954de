/*
 * Opens the system display settings screen when clicked. It launches that screen for a result on
 * the screen preferences activity, using request code 2.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.Intent;
import android.view.View;

class DisplaySettingsClickListener implements View.OnClickListener {
    final ScreenPreferenceActivity activity;

    DisplaySettingsClickListener(ScreenPreferenceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
        activity.startActivityForResult(intent, 2);
    }
}
