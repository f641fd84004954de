/*
 * Click handler on the main ads image that calls the owner's show on every click, so each tap
 * refreshes advertisement POIs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class MainAdsClickListener implements View.OnClickListener {

    final MainAdsAlertView owner;

    MainAdsClickListener(MainAdsAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.show();
    }
}
