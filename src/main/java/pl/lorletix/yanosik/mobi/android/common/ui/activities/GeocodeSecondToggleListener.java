package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.NaviSettings;

/**
 * Stores the second switch as the ferry setting in NaviSettings: checked enables ferries.
 */
class GeocodeSecondToggleListener implements CompoundButton.OnCheckedChangeListener {
    final GeocodeResultActivity activity;

    GeocodeSecondToggleListener(GeocodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NaviSettings.setFerryEnabled(isChecked);
    }
}
