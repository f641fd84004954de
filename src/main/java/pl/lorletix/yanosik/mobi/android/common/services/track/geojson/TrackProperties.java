/*
 * Captures a segment's id and its first and last locations as the properties object of a GeoJSON
 * feature.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track.geojson;

import android.location.Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TrackProperties {
    private int id;
    private double startLat;
    private double startLon;
    private double stopLat;
    private double stopLon;
    private long startTime;
    private long stopTime;

    TrackProperties(int id, Location geoStart, Location geoStop) {
        super();
        this.id = id;
        startLat = geoStart.getLatitude();
        startLon = geoStart.getLongitude();
        stopLat = geoStop.getLatitude();
        stopLon = geoStop.getLongitude();
        startTime = geoStart.getTime();
        stopTime = geoStop.getTime();
    }

    /**
     * start and stop are written as [longitude, latitude] like the geometry; startTime and
     * stopTime are the raw getTime values, not the scaled ones that GeoJsonTrack compares.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", id);
        obj.put("start", (new JSONArray()).put(startLon).put(startLat));
        obj.put("stop", (new JSONArray()).put(stopLon).put(stopLat));
        obj.put("startTime", startTime);
        obj.put("stopTime", stopTime);
        return obj;
    }

}
