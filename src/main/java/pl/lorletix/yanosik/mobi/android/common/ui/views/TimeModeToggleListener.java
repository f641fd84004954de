/*
 * Flips the NAVI_TIME_MODE preference between remaining time and arrival time when the stats panel
 * is tapped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class TimeModeToggleListener implements View.OnClickListener {
    final NaviStatsView statsView;

    TimeModeToggleListener(NaviStatsView statsView) {
        this.statsView = statsView;
    }

    @Override
    public void onClick(View arg0) {
        // Only 1 becomes 0; every other stored value becomes 1. The display is not redrawn here,
        // so the change appears at the next NaviInfo update.
        if (PreferenceStore.getInt(PreferenceKey.NAVI_TIME_MODE) == 1) {
            PreferenceStore.putInt(PreferenceKey.NAVI_TIME_MODE, 0);
        } else {
            PreferenceStore.putInt(PreferenceKey.NAVI_TIME_MODE, 1);
        }
    }
}
