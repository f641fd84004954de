/*
 * Broadcast receiver that, on any intent, asks PoiManager to enable normal POI alerts, ignoring
 * the intent's action and extras.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

public class PoiConfirmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PoiManager.enablePoiType(PoiAnalyzerType.NORMAL_POI);
    }
}
