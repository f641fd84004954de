/*
 * Routes a broadcast carrying a name and two numbers. On the map screen they are added to the HUD;
 * elsewhere UndercoverInfoActivity is opened with them.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.UndercoverInfoActivity;

class UndercoverReceiver extends BroadcastReceiver {

  final BaseMapActivity owner;

  UndercoverReceiver(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent i) {
    if (i == null || i.getExtras() == null) {
      return;
    }
    Bundle bundle = i.getExtras();
    String name = bundle.getString("na_exa");
    // Missing int extras read as 0.
    int num1 = bundle.getInt("die_exa");
    int num2 = bundle.getInt("dr_exa");

    if (owner.getScreenState() != null & owner.getScreenState() == ActivityKind.MAP) {
      owner.hud.addPoiAt(name, num1, num2);
    } else {
      // The three values are forwarded under the same keys they were read from.
      Intent intent = new Intent(owner.activity, UndercoverInfoActivity.class);
      intent.putExtra("na_exa", name);
      intent.putExtra("die_exa", num1);
      intent.putExtra("dr_exa", num2);
      owner.activity.startActivity(intent);
    }
  }
}
