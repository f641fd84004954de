/*
 * Handles clicks on UndercoverNotifyActivity's buttons. It makes sure a notify position exists,
 * shows an undercover notification for the clicked car type unless the cancel button was pressed,
 * and then always finishes the activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.location.Location;
import android.view.View;
import android.widget.Button;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.CarModel;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class UndercoverNotifyClickListener implements View.OnClickListener {

    final UndercoverNotifyActivity activity;
    
    UndercoverNotifyClickListener(UndercoverNotifyActivity a) {
    this.activity = a;
    }
    
    @Override
    public void onClick(View v) {
        String txt = ((Button) v).getText().toString();

        // Without a preset position, the last location known to LocationServiceControl is used.
        // This fallback runs even when the cancel button was pressed.
        if (activity.notifyLocation == null) {
            Location loc = LocationServiceControl.lastLocation;
            activity.notifyLocation = new GpsPosition(loc);
        }

        // Cancel is detected by comparing the button's label with the cancel string, so any other
        // label counts as a car-type choice.
        if (!txt.equals(activity.getString(StringResources.cancel))) {
            // Every non-cancel button must carry a CarModel tag, or this cast throws
            // ClassCastException.
            CarModel type = (CarModel) v.getTag();
            PoiNotifier.showUndercoverNotification(activity, activity.notifyLocation, type);
        }

        activity.finish();
    }

}
