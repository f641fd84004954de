/*
 * Reacts to highway broadcasts. It maps the name extra to a highway definition, then updates the
 * static HighwayManager state and the HIGHWAY bubble according to the event type. In most cases it
 * then opens HighwayInfoActivity with the same extras.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayDefinition;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayManager;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.HighwayInfoActivity;

class HighwayReceiver extends BroadcastReceiver {

  final BaseMapActivity owner;

  HighwayReceiver(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent i) {
    if (i == null || i.getExtras() == null) {
      return;
    }

    Bundle bundle = i.getExtras();

    String type = bundle.getString("type");
    String name = bundle.getString("name");

    // Any name other than the four listed keeps the A2_WLKP default.
    HighwayDefinition highway = HighwayType.A2_WLKP.createHighway();
    if (name.equals("A1AmberOne")) {
      highway = HighwayType.A1_AMBERONE.createHighway();
    }
    if (name.equals("A2Wlkp")) {
      highway = HighwayType.A2_WLKP.createHighway();
    }
    if (name.equals("A4Stalexport")) {
      highway = HighwayType.A4_STALEXPORT.createHighway();
    }
    if (name.equals("Hth")) {
      highway = HighwayType.HTH.createHighway();
    }

    // highway_in stores the chosen definition and shows the bubble; highway_out and highway_off
    // clear the state and hide the bubble.
    if (type.equals("highway_in")) {
      HighwayManager.enabled = true;
      HighwayManager.highwayData = highway;
      owner.hud.getBubbleView().showBubble(BubbleType.HIGHWAY);
    } else if (type.equals("highway_out")) {
      HighwayManager.enabled = false;
      HighwayManager.highwayData = null;
      owner.hud.getBubbleView().hideBubble(BubbleType.HIGHWAY);
    } else if (type.equals("highway_jam")) {
      // a jam only opens the info screen below
    } else if (type.equals("highway_off")) {
      HighwayManager.enabled = false;
      HighwayManager.highwayData = null;
      owner.hud.getBubbleView().hideBubble(BubbleType.HIGHWAY);
      // Only highway_off returns before the info screen; in, out, jam and any unrecognised type
      // all reach startActivity.
      return;
    }

    Intent intent = new Intent(owner.activity, HighwayInfoActivity.class);
    // The whole incoming bundle is forwarded, so the info screen reads the same keys.
    intent.putExtras(bundle);
    owner.activity.startActivity(intent);
  }

}
