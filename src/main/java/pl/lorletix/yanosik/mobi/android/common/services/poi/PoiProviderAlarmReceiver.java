/*
 * Broadcast receiver that logs a warning and starts PoiProviderService on each broadcast; starting
 * a service that is already running only delivers another onStartCommand.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PoiProviderAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logWarning("PoiProviderAlarmReceiver - onReceive");
        
        context.startService(new Intent(context, PoiProviderService.class));
        
    }
}
