/*
 * Serializes one GeoJSON Feature from a line geometry and its properties. With a null geometry,
 * toJson returns an empty object; whenever geometry is set, properties must be non-null.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track.geojson;

import org.json.JSONException;
import org.json.JSONObject;

class GeoJsonFeature {
    private LineStringGeometry geometry;
    private TrackProperties properties;

    GeoJsonFeature(LineStringGeometry lineString, TrackProperties prop) {
        super();
        geometry = lineString;
        properties = prop;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        if (geometry != null)
            obj.put("type", "Feature").put("geometry", geometry.toJson())
                    .put("properties", properties.toJson());
        return obj;
    }
}
