/*
 * Click handler for the collapsed alert's top-left button. It first tells the owner's state
 * listener, if one is set, then starts InformActivity with the alert's city, zone and zone colour
 * as extras, using the owner's context.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.InformActivity;

class DetailsClickListener implements View.OnClickListener {

    final PoiAlertView4 owner;

    DetailsClickListener(PoiAlertView4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.onStateChangedListener != null)
            owner.onStateChangedListener.onDetailsClicked(owner);


        Intent i = new Intent(owner.getContext(), InformActivity.class);
        i.putExtra("x-city", owner.getInformStatus().getCity());
        i.putExtra("x-zone", owner.getInformStatus().getZone());
        i.putExtra("x-zone-color", owner.getInformStatus().getZoneColor());

        owner.getContext().startActivity(i);
    }
}
