/*
 * Opens the system Settings screen from the SysInfoView's activity; it is attached to the settings
 * button shown with the no-network message.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final SysInfoView this_;

    SettingsClickListener(SysInfoView sysInfoView) {
        this.this_ = sysInfoView;
    }

    @Override
    public void onClick(View v) {
        this_.activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
