/*
 * Forwards network states received under the ping_stu action to the speed meter.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;

class NetworkStatusReceiver2 extends BroadcastReceiver {

    final PrimaryControl owner;

    NetworkStatusReceiver2(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // A missing rst extra gives -1 to fromValue. Any result equal to UNKNOWN is skipped,
            // so the meter keeps the state it had.
            ConnectionState networkStatus = ConnectionState.fromValue(intent.getExtras().getInt("rst", -1));
            if (networkStatus != ConnectionState.UNKNOWN) {
                owner.speedMeter.onNetworkStateUpdated(networkStatus);
            }
        }
    }
}
