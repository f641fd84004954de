/*
 * Click handler that disables the pressed view and starts the cleaning service. CleanReceiver
 * later re-enables the activity's memory-delete control when the clean ends.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.clean.CleanService;

class CleanClickListener implements View.OnClickListener {
    final MapPreferenceActivity activity;

    CleanClickListener(MapPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A disabled view delivers no further clicks, so no second clean can be started from this
        // view until it is enabled again.
        v.setEnabled(false);
        CleanService.start();
    }
}
