/*
 * Handles a tap on the no-connection banner of a SysInfoView by setting NetworkStatusManager's
 * shared static ping state to CONNECTED and then calling broadcastStates, in that order.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;

class ConnectionClickListener implements View.OnClickListener {
    final SysInfoView owner;

    ConnectionClickListener(SysInfoView sysInfoView) {
        this.owner = sysInfoView;
    }

    @Override
    public void onClick(View v) {
        NetworkStatusManager.pingState = ConnectionState.CONNECTED;
        NetworkStatusManager.broadcastStates();
    }
}
