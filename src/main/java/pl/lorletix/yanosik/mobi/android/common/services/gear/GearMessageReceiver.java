/*
 * Passes the "data" string of each incoming broadcast to GearProviderService.receiveMessage. A
 * null intent or a missing extra is ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GearMessageReceiver extends BroadcastReceiver {
    final GearProviderService gearService;

    GearMessageReceiver(GearProviderService service) {
        this.gearService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String message = intent.getStringExtra("data");
            if (message != null)
                gearService.receiveMessage(message);
        }
    }
}
