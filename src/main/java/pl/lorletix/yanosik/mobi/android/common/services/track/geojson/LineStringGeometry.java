/*
 * Serializes a list of locations as a GeoJSON LineString with [longitude, latitude] pairs, the
 * order GeoJSON requires. It keeps the given list rather than a copy, so toJson reflects the
 * contents of that list at the time it is called.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track.geojson;

import android.location.Location;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LineStringGeometry {
    private List<Location> locations;

    LineStringGeometry(List<Location> locs) {
        super();
        locations = locs;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("type", "LineString");
        JSONArray locs = new JSONArray();
        for (Location l : locations) {
            locs.put((new JSONArray()).put(l.getLongitude()).put(l.getLatitude()));
        }
        obj.put("coordinates", locs);
        return obj;
    }
}
