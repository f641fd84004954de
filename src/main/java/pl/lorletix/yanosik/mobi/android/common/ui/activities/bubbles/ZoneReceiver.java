/*
 * Mirrors zone entry and exit broadcasts on the map screen's HUD; on any other screen, or with no
 * screen state, the broadcast is ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;

class ZoneReceiver extends BroadcastReceiver {

  final BaseMapActivity owner;

  ZoneReceiver(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || intent.getExtras() == null) {
      return;
    }

    Bundle data = intent.getExtras();
    String cityName = data.getString("x-city");
    String zoneName = data.getString("x-zone");
    // A missing flag reads as false and so counts as leaving the zone.
    boolean inZone = data.getBoolean("x-in-zone");
    int zoneColor = data.getInt("x-zone-color");

    if (owner.getScreenState() != null && owner.getScreenState() == ActivityKind.MAP) {
      if (inZone) {
        owner.hud.showAlertPoi(cityName, zoneName, zoneColor);
      } else {
        // Leaving hides every HUD bubble, not just the zone alert.
        owner.hud.hideAll();
      }
    }
  }

}
