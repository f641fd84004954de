/*
 * Broadcast receiver owned by the map activity that forwards the nearest checkpoint id to the
 * owner's poiAlertNotifier.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the id of the route checkpoint nearest ahead ("near-ch-rec", 0 after a new route) and
 * hands it to the route POI analyzer, which then looks only at the route POIs beyond it.
 */
class NearChReceiver extends BroadcastReceiver {

  final BaseMapActivity owner;

  NearChReceiver(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // When there is no notifier, the id is dropped and not kept for later.
    if (intent == null || owner.poiAlertNotifier == null) {
      return;
    }
    // The id is read from "near-ch-id"; a missing extra gives 0, the same value that is sent after
    // a new route.
    owner.poiAlertNotifier.setTargetCheckpoint(intent.getIntExtra("near-ch-id", 0));
  }

}
