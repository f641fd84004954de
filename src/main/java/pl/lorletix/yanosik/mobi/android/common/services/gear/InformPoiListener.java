/*
 * Turns route POI updates from PoiAnalyzerService into one INFORM JSON message per update and
 * sends it through GearProviderService.sendMessage.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class InformPoiListener implements PoiListener {
    final GearProviderService gearService;

    InformPoiListener(GearProviderService service) {
        this.gearService = service;
    }

    @Override
    public void onRouteInfo(PoiAnalyzerType type, List<InformStatus> informStatuses, boolean changed) {
        // Updates for other analyzer types are ignored. The changed flag is not read, so an
        // unchanged list is still sent.
        if (type == PoiAnalyzerType.NORMAL_POI) {
            try {
                JSONObject inform = new JSONObject();
                inform.put("message_type", "INFORM");

                JSONArray list = new JSONArray();

                for (InformStatus status : informStatuses) {
                    // Excluded types are dropped. If every entry is excluded, the message still
                    // goes out with an empty pois array.
                    if (!gearService.excludedPoiTypes.contains(status.getPoiType())) {
                        JSONObject poi = new JSONObject();
                        // Types are sent by enum name, so renaming a PoiType constant changes the
                        // text the receiving side gets.
                        poi.put("poi_type", status.getPoiType().name());
                        poi.put("poi_id", status.getPoiId());

                        poi.put("distance", status.getDistance());
                        poi.put("course", status.getCourse());

                        poi.put("is_cancelable", status.isCancelable());
                        poi.put("speed_limit", status.getSpeedLimit());
                        poi.put("rating", status.getRating());
                        poi.put("nick", status.getNick());

                        list.put(poi);
                    }
                }

                inform.put("pois", list);

                // Logs the full unfiltered list, including the excluded entries.
                Logger.logInfo("GearProviderService - onInformChanged: " + informStatuses);
                gearService.sendMessage(inform.toString());
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
    }
}
