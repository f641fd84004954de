/*
 * Applies a network status broadcast to the owner. It reads the shared NetworkStatusManager.state
 * rather than the intent, stores it on the owner, and pushes it to the POI buttons, together with
 * the location fix, and to the info panel.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;

class NetworkStatusReceiver extends BroadcastReceiver {
    final BaseMapActivity owner;

    NetworkStatusReceiver(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionState state = NetworkStatusManager.state;
        // A null or UNKNOWN state is ignored, so the owner keeps its last known state.
        if (state != null && state != ConnectionState.UNKNOWN) {
            this.owner.networkStatus = state;
            this.owner.poiButtonsView.onStatusChanged(this.owner.locationFix, this.owner.networkStatus);
            this.owner.infoPanel.onNetworkStateUpdated(this.owner.networkStatus);
        }

    }
}
