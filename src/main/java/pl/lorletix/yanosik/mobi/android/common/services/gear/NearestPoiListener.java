/*
 * Sends a NEAREST message whenever PoiAnalyzerService reports a nearest-POI change. It has the
 * same fields as an INFORM entry except is_cancelable.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformState;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatusListener;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class NearestPoiListener implements InformStatusListener {
    final GearProviderService gearService;

    NearestPoiListener(GearProviderService service) {
        this.gearService = service;
    }

    @Override
    public void onNearestStatusChanged(InformStatus status) {
        // Nothing is sent for NO_POI or for excluded types, so no message signals that the nearest
        // POI has gone away.
        if (status.getState() != InformState.NO_POI && !gearService.excludedPoiTypes.contains(status.getPoiType())) {
            try {
                JSONObject nearest = new JSONObject();
                nearest.put("message_type", "NEAREST");

                nearest.put("poi_type", status.getPoiType().name());
                nearest.put("poi_id", status.getPoiId());
                nearest.put("distance", status.getDistance());
                nearest.put("course", status.getCourse());
                nearest.put("speed_limit", status.getSpeedLimit());
                nearest.put("rating", status.getRating());
                nearest.put("nick", status.getNick());

                Logger.logInfo("GearProviderService - onNearestChangedListener: " + status);
                gearService.sendMessage(nearest.toString());
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
    }
}
