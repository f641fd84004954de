/*
 * Spinner listener that stores the selected list position as the navigation time mode preference.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class TimeModeSelectedListener implements AdapterView.OnItemSelectedListener {
    final NaviPreferenceActivity activity;

    TimeModeSelectedListener(NaviPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Writing only on a difference skips the write when the spinner reports the value already
        // stored. The position is saved as the code itself, so the item order must match the
        // codes.
        if (position != PreferenceStore.getInt(PreferenceKey.NAVI_TIME_MODE)) {
            PreferenceStore.putInt(PreferenceKey.NAVI_TIME_MODE, position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
