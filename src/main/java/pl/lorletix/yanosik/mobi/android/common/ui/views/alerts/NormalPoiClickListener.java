/*
 * Click handler whose only action is to ask PoiManager to refresh the NORMAL_POI analyzer type,
 * whichever view was clicked.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class NormalPoiClickListener implements View.OnClickListener {

    final PoiAlertBackgroundView owner;

    NormalPoiClickListener(PoiAlertBackgroundView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
    }
}
