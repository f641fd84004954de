/*
 * Handles the save toggle on the result screen: passes the checked state to the geocode service
 * when connected and shows or hides the favourites name field to match.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.CompoundButton;

class GeocodeResultCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final GeocodeResultActivity activity;

    GeocodeResultCheckedChangeListener(GeocodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // geocodeService is null until the service connects; the state is then not passed on, but
        // the field visibility still changes.
        if (activity.geocodeService != null) {
            activity.geocodeService.setSaveNext(isChecked);
        }
        if (isChecked) {
            activity.favouritesEdit.setVisibility(View.VISIBLE);
            // Focus moves to the field so the name can be typed at once.
            activity.favouritesEdit.requestFocus();
        } else {
            activity.favouritesEdit.setVisibility(View.GONE);
        }
    }
}
