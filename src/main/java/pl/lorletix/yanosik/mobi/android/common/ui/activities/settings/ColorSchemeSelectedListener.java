/*
 * Spinner listener that stores the chosen map color scheme and ends the app process so that the
 * scheme takes effect on the next start.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class ColorSchemeSelectedListener implements AdapterView.OnItemSelectedListener {
    final MapPreferenceActivity activity;

    ColorSchemeSelectedListener(MapPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Comparing with the stored value means a selection that matches it, such as the one
        // reported when the spinner is first laid out, neither writes the value nor ends the
        // process.
        if (position != PreferenceStore.getInt(PreferenceKey.MAP_COLOR_SCHEME))
        {
            // The list position itself is saved as the scheme value, so the order of the spinner
            // items must match the scheme codes.
            PreferenceStore.putInt(PreferenceKey.MAP_COLOR_SCHEME, position);
            // restart the app so the new color scheme is applied
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }
}
