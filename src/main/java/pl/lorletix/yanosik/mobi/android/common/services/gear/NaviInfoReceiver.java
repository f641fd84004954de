/*
 * Sends a NAVI_INFO message each time this receiver is called. The message is built from the
 * static NaviNotifier.naviInfo, not from the intent.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class NaviInfoReceiver extends BroadcastReceiver {
    final GearProviderService gearService;

    NaviInfoReceiver(GearProviderService service) {
        this.gearService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read, so the message holds whatever NaviNotifier.naviInfo contains
        // when the call arrives.
        NaviInfo info = NaviNotifier.naviInfo;
        try {
            JSONObject naviInfo = new JSONObject();

            naviInfo.put("message_type", "NAVI_INFO");

            naviInfo.put("navi_info_type", info.getType().name());
            naviInfo.put("navi_event_type", info.getEventType().name());

            naviInfo.put("hours", info.getHours());
            naviInfo.put("minutes", info.getMinutes());

            naviInfo.put("distance", info.getDistance());

            // Zero means no image, and then the key is left out. Otherwise the resource id is
            // turned into its entry name, so the message carries a name instead of a numeric id.
            if (info.getGuideImage() != 0)
                naviInfo.put("guide_image", gearService.getResources().getResourceEntryName(info.getGuideImage()));

            if (info.getNextGuideImage() != 0)
                naviInfo.put("next_guide_image", gearService.getResources().getResourceEntryName(info.getNextGuideImage()));

            naviInfo.put("guide_text", info.getGuideText());

            gearService.sendMessage(naviInfo.toString());
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }
}
