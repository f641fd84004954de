/*
 * Broadcast receiver that, on any intent, asks PoiManager to disable normal POI alerts; the
 * intent's action and extras are not read.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

public class PoiCancelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PoiManager.disablePoiType(PoiAnalyzerType.NORMAL_POI);
    }
}
