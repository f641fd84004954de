/*
 * Turns each navigation-state broadcast into a NAVI_STATUS message that carries the NaviState enum
 * name.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class NaviStatusReceiver extends BroadcastReceiver {
    final GearProviderService gearService;

    NaviStatusReceiver(GearProviderService service) {
        this.gearService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without extras are ignored; no default state is reported for them.
        if (intent != null && intent.getExtras() != null) {
            // A missing "nav_s_ex" extra is read as code 0 and passed to NaviState.fromCode.
            NaviState state = NaviState.fromCode(intent.getExtras().getInt("nav_s_ex", 0));

            try {
                JSONObject naviStatus = new JSONObject();

                naviStatus.put("message_type", "NAVI_STATUS");
                naviStatus.put("navi_status", state.name());

                gearService.sendMessage(naviStatus.toString());
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
    }
}
