/*
 * Handles the highway broadcast registered in PrimaryControl.bindServices. It reads the event type
 * and highway name from the extras and picks a highway definition. It then updates the shared
 * HighwayManager statics, the owner's highwayActive flag and the highway bubble. Unless the event
 * is highway_off, it finally opens HighwayInfoActivity with the same extras.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayDefinition;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayManager;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.HighwayInfoActivity;

class HighwayReceiver extends BroadcastReceiver {

    final PrimaryControl owner;

    HighwayReceiver(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String action = extras.getString("type");
            String highway = extras.getString("name");

            HighwayDefinition highwayDef;

            // A2_WLKP is the default, so a name that matches none of the four checks below still
            // gets a definition.
            highwayDef = HighwayType.A2_WLKP.createHighway();

            // The checks are separate ifs, but at most one can match because the four names
            // differ.
            if (highway.equals("A1AmberOne")) {
                highwayDef = HighwayType.A1_AMBERONE.createHighway();
            }
            if (highway.equals("A2Wlkp")) {
                highwayDef = HighwayType.A2_WLKP.createHighway();
            }
            if (highway.equals("A4Stalexport")) {
                highwayDef = HighwayType.A4_STALEXPORT.createHighway();
            }
            if (highway.equals("Hth")) {
                highwayDef = HighwayType.HTH.createHighway();
            }

            // highway_in marks the highway active both on the owner and in HighwayManager before
            // the bubble is shown.
            if (action.equals("highway_in")) {
                owner.highwayActive = true;
                HighwayManager.enabled = true;
                HighwayManager.highwayData = highwayDef;
                owner.mainPanel.getBubbleView().showBubble(BubbleType.HIGHWAY);
            } else if (action.equals("highway_out")) {
                HighwayManager.enabled = false;
                HighwayManager.highwayData = null;
                owner.highwayActive = false;
                owner.mainPanel.getBubbleView().hideBubble(BubbleType.HIGHWAY);
            } else if (action.equals("highway_jam")) {
            } else if (action.equals("highway_off")) {
                HighwayManager.enabled = false;
                HighwayManager.highwayData = null;
                owner.highwayActive = false;
                owner.mainPanel.getBubbleView().hideBubble(BubbleType.HIGHWAY);
                return;
            }

            // Reached for highway_in, highway_out, highway_jam and any other type. The received
            // extras are forwarded unchanged, so HighwayInfoActivity sees the same type and name
            // keys.
            Intent highwayIntent = new Intent(owner.activity, HighwayInfoActivity.class);
            highwayIntent.putExtras(extras);
            owner.activity.startActivity(highwayIntent);
        }
    }

}
