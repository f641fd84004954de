/*
 * Broadcast receiver that reads the current state from NetworkStatusManager.state, not from the
 * intent, and pushes it into the owning PrimaryControl. A null or UNKNOWN state is ignored, so the
 * owner keeps its last known state. A known state is stored in networkStatus first, then passed
 * with currentLocation to poiButtons and to speedMeter.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;

class NetworkStatusReceiver extends BroadcastReceiver {
    final PrimaryControl owner;

    NetworkStatusReceiver(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionState connectionState = NetworkStatusManager.state;
        if (connectionState != null && connectionState != ConnectionState.UNKNOWN) {
            this.owner.networkStatus = connectionState;
            this.owner.poiButtons.onStatusChanged(this.owner.currentLocation, this.owner.networkStatus);
            this.owner.speedMeter.onConnectionStateUpdated(this.owner.networkStatus);
        }
    }
}
