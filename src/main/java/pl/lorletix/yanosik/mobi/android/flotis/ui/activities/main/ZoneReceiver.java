/*
 * Handles the car-parking zone action registered in bindServices. In MAP mode it shows a zone
 * alert with the city, zone name and color from the extras when inside a zone, and otherwise calls
 * hideAll on the main panel. Outside MAP mode the broadcast is ignored.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;

class ZoneReceiver extends BroadcastReceiver {

    final PrimaryControl owner;

    ZoneReceiver(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String cityName = bundle.getString("x-city");
            String zoneName = bundle.getString("x-zone");
            // getBoolean defaults to false, so a missing x-in-zone extra takes the hideAll branch.
            boolean inZone = bundle.getBoolean("x-in-zone");
            int zoneColor = bundle.getInt("x-zone-color");
            if (owner.getMode() != null && owner.getMode() == ActivityKind.MAP) {
                if (inZone) {
                    owner.mainPanel.showAlertPoi(cityName, zoneName, zoneColor);
                } else {
                    owner.mainPanel.hideAll();
                }
            }
        }
    }

}
