/*
 * Turns a JSON array of POI objects into Poi instances for the simulator, as used by
 * SimulatorService.loadPois. Each element needs coordinates {lat, lon}, id, type, confirmed,
 * stationary, miniature, nick and rating. speed_limit and polygon are optional. A missing required
 * key or malformed text throws JSONException, and no partial list is returned.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public class PoiParser {

	public static List<AbstractPoi> parsePois(final String pois) throws JSONException {
		final List<AbstractPoi> result = new ArrayList<>();
		final JSONArray jsonArray = new JSONArray(pois);
		for (int i = 0; i < jsonArray.length(); i++) {
			final Poi poi = new Poi();
			final JSONObject jobj = jsonArray.getJSONObject(i);
			// Reads the nested "coordinates" object twice, once for lat and once for lon; both
			// keys are required.
			poi.setCoordinates(new Coordinates(jobj.getJSONObject("coordinates").getDouble("lat"), jobj.getJSONObject("coordinates").getDouble("lon")));
			poi.setInform(true);
			poi.setLastNotify(System.currentTimeMillis() - 240000L); // time - 4 min
			poi.setPoiId(jobj.getLong("id"));
			poi.setPoiType(PoiType.fromCode(jobj.getInt("type")));
			// optInt yields 0 when speed_limit is absent or not numeric, so a missing limit
			// becomes 0 rather than an error.
			poi.setSpeedLimit(jobj.optInt("speed_limit"));
			poi.setConfirmed(jobj.getBoolean("confirmed"));
			poi.setStationary(jobj.getBoolean("stationary"));
			poi.setMiniature(jobj.getBoolean("miniature"));
			poi.setNick(jobj.getString("nick"));
			poi.setRating(jobj.getInt("rating"));
			// isNull is true both for an absent key and for JSON null, so either case leaves the
			// POI without a polygon.
			if (!jobj.isNull("polygon")) {
				final JSONArray polygonA = jobj.getJSONArray("polygon");
				final Polygon polygon = new Polygon();
				for (int a = 0; a < polygonA.length(); a++) {
					final JSONObject coordinate = polygonA.getJSONObject(a);
					// Each polygon vertex must have lat and lon; vertices are added in array
					// order.
					polygon.addCoordinates(new Coordinates(coordinate.getDouble("lat"), coordinate.getDouble("lon")));
				}
				poi.setPolygon(polygon);
			}
			result.add(poi);
		}
		return result;
	}
}
