/*
 * Click handler that asks PoiManager to select the POI at index 2, whatever PoiAlertView2 card it
 * was created with.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;

class SecondPoiActionListener implements View.OnClickListener {
    final PoiAlertView2 card;

    SecondPoiActionListener(PoiAlertView2 carouselView) {
        this.card = carouselView;
    }

    @Override
    public void onClick(View v) {
        PoiManager.selectPoiByIndex(2);
    }
}
