/*
 * Click handler on the map ads arrow area that calls the owner's show on every click, refreshing
 * advertisement POIs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class MapAdsClickListener implements View.OnClickListener {

    final MapAdsAlertView owner;

    MapAdsClickListener(MapAdsAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.show();
    }
}
