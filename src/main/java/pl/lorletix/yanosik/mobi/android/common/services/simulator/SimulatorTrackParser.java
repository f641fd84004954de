/*
 * Turns the server's track-list JSON, an array of objects, into SimulatorTrack objects in array
 * order; an empty array gives an empty list.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimulatorTrackParser {

	public static List<SimulatorTrack> parseTracks(String json)
			throws JSONException {
		List<SimulatorTrack> tracks = new ArrayList<SimulatorTrack>();
		JSONArray jsonArray = new JSONArray(json);
		for (int i = 0; i < jsonArray.length(); i++) {
			SimulatorTrack track = new SimulatorTrack();
			// Each element must hold name, track_id, date_added and distance. A missing key, or a
			// value that cannot be read as the requested type, throws JSONException, and no
			// partial list is returned.
			JSONObject trackObject = jsonArray.getJSONObject(i);
			track.setName(trackObject.getString("name"));
			track.setId(trackObject.getString("track_id"));
			track.setDateAdded(trackObject.getInt("date_added"));
			track.setDistance((float) trackObject.getDouble("distance"));
			tracks.add(track);
		}
		return tracks;
	}
}
