/*
 * Click handler that does the same as the YANOSIK function button in MainMenuController. It shows
 * the owner's POI buttons with 10000 and records the last known location as pendingTarget, which
 * onPoiChanged later uses for its notification.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;

class MenuClickListener implements View.OnClickListener {
    final MainMenuController owner;

    MenuClickListener(MainMenuController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.poiButtons.show(true, 10000);
        this.owner.pendingTarget = new GpsPosition(LocationServiceControl.lastLocation);
    }
}
