package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.NaviSettings;

/**
 * Stores the first switch as the toll setting in NaviSettings: checked enables tolls.
 */
class GeocodeFirstToggleListener implements CompoundButton.OnCheckedChangeListener {
    final GeocodeResultActivity activity;

    GeocodeFirstToggleListener(GeocodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NaviSettings.setTollEnabled(isChecked);
    }
}
