package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeOptions;

/**
 * Stores the first switch as the toll setting in GeocodeOptions: checked enables tolls.
 */
class GeocodeFirstToggleListener implements CompoundButton.OnCheckedChangeListener {
    final GeocodeResultActivity activity;

    GeocodeFirstToggleListener(GeocodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GeocodeOptions.setTollEnabled(isChecked);
    }
}
