/*
 * Saves the spinner's selected position as the route type in NaviSettings, passing along the
 * owning GeocodeResultActivity; clearing the selection leaves the stored setting as it was.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.NaviSettings;

class GeocodeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final GeocodeResultActivity activity;

    GeocodeItemSelectedListener(GeocodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        NaviSettings.setRouteType(activity, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
