/*
 * Listens for network status broadcasts on behalf of LocalNotesService and retries sending notes
 * when the status reports a connection.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class NetworkStatusReceiver extends BroadcastReceiver {
    final LocalNotesService localNotesService;

    public NetworkStatusReceiver(LocalNotesService localNotesService) {
        super();
        this.localNotesService = localNotesService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // Bundle.getInt returns 0 when "rst" is missing; any value other than
            // ConnectionState.CONNECTED's value is logged and ignored.
            int status = intent.getExtras().getInt("rst");
            Logger.logInfo("LocalNotesService networkStatus " + String.valueOf(status));

            if (status == ConnectionState.CONNECTED.getValue()) {
                localNotesService.sendNextNote();
            }
        }
    }
}
