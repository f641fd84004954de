/*
 * Opens the map when the user taps a search result or a history entry. The tapped row is resolved
 * to a place, which is added to the geocode history before the map activity starts with a slide-in
 * transition. While the geocode service is unbound, the tap does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode.ListItem;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final DashboardControl control;

    ItemClickListener(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A GeocodeDescription row is used as it is, and a ListItem row, as built by showHistory,
        // supplies its place. Any other object leaves description null.
        Object clickedObject = parent.getItemAtPosition(position);
        GeocodeDescription description = null;
        if (clickedObject instanceof GeocodeDescription)
            description = (GeocodeDescription) clickedObject;

        if (clickedObject instanceof ListItem)
            description = ((ListItem) clickedObject).getPlace();
        if (control.geocodeService != null) {
            control.geocodeService.addToHistory(description);
            Intent mapIntent = new Intent(control.activity, AppRegistry.getMapActivityClass());
            control.activity.startActivity(mapIntent);
            ActivityUtils.transitionSlideInRight(control.activity);
        }
    }

}
