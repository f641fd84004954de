/*
 * Turns a network status broadcast into an info panel update.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;

class NetworkStatusReceiver2 extends BroadcastReceiver {

  final BaseMapActivity owner;

  NetworkStatusReceiver2(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null && intent.getExtras() != null) {
      // A missing rst extra reads as -1; any value that fromValue maps to UNKNOWN is dropped, so
      // the panel keeps its previous state.
      ConnectionState networkStatus = ConnectionState.fromValue(intent.getExtras().getInt("rst", -1));
      if (networkStatus != ConnectionState.UNKNOWN) {
        owner.infoPanel.onNetworkStateUpdated(networkStatus);
      }
    }
  }

}
