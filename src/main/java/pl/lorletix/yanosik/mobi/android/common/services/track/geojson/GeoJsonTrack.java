/*
 * Collects locations and turns them into a GeoJSON FeatureCollection whose LineString features are
 * the runs between time gaps. Callers add locations, call build, and then read the JSON with
 * toString or toCompressedBase64. Each feature is made by GeoJsonFeature from a LineStringGeometry
 * and a TrackProperties.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track.geojson;

import android.location.Location;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * GeoJson FeatureCollection built from locations, split into LineString features where the track breaks.
 */

public final class GeoJsonTrack {
    /**
     * Starts with an empty features array; every build call appends to it, so building twice
     * repeats the features.
     */
    private JSONObject geoJson;
    private List<Location> locations;

    public GeoJsonTrack() throws JSONException {
        super();
        geoJson = new JSONObject().put("type", "FeatureCollection").put("features", new JSONArray());
        locations = new LinkedList<Location>();
    }

    public void addLocation(Location location) {
        locations.add(location);
    }

    public void addLocations(List<Location> loc) {
        for (Location l : loc) {
            addLocation(l);
        }
    }

    /**
     * Walks consecutive pairs and cuts a segment when the scaled time difference reaches 60,000 or
     * the last index is reached; one-location segments and lists shorter than two give nothing.
     * Example with getTime values 0, 10, 20, 200, 210: index 3 has a diff of 180,000, so locations
     * 0 to 2 become feature 1, and index 4 is the last, so locations 3 and 4 become feature 2.
     */
    public void build() throws JSONException {
        int j;
        int featureId = 0;
        if (this.hasSegment(locations)) {
            j = 0;
            for (int i = 1; i < locations.size(); i++) {
                long diff = timeDiff(i);
                if (isTrackBreak(i, diff)) {
                    // the last location belongs to the segment unless a time gap precedes it
                    int end = diff >= 60 * 1000 ? i : i + 1;
                    // The subList is a view into locations, and addFeature serializes it right
                    // away.
                    List<Location> currSegment = locations.subList(j, end);
                    Logger.logInfo("GeoJsonTrack - " + currSegment.size());
                    if (hasSegment(currSegment)) {
                        featureId += 1;
                        this.addFeature(featureId, currSegment);
                    }
                    // The next segment starts at the break index, so with a gap at the final index
                    // that last location never becomes part of any feature.
                    j = i;
                } else {
                    Logger.logInfo("GeoJsonTrack -->> diff: " + diff);
                }
            }
            Logger.logInfo("GeoJson finished");
        }
    }

    /**
     * Subtracts the getTime values of locations i-1 and i after multiplying each by 1000; a
     * getTime step of 30 gives 30,000, which is below the 60,000 threshold.
     */
    private long timeDiff(int i) {
        return locations.get(i)
                .getTime() * 1000 - locations.get(i - 1)
                .getTime() * 1000;
    }

    /**
     * Ids count from 1, and the first and last locations of the segment supply the start and stop
     * properties.
     */
    private void addFeature(int f, List<Location> locs) throws JSONException {
        geoJson.getJSONArray("features").put(
                new GeoJsonFeature(
                        new LineStringGeometry(locs),
                        new TrackProperties(f, locs.get(0), locs.get(locs.size() - 1))
                ).toJson());
    }

    private boolean isTrackBreak(int i, long diff) {
        return diff >= 60 * 1000 || i >= locations.size() - 1;
    }

    private boolean hasSegment(List<Location> list) {
        return list.size() > 1;
    }

    /**
     * @return compressed, and base64 encoded
     */
    public String toCompressedBase64() {
        // Deflates the UTF-8 JSON text in 1024-byte chunks and then Base64-encodes it with DEFAULT
        // flags, which break the output into lines. An IOException is logged and returns an empty
        // string, and the deflater stream is closed in every case.
        DeflaterOutputStream dos = null;
        ByteArrayOutputStream output;
        ByteArrayInputStream in;
        try {
            in = new ByteArrayInputStream(toString().getBytes("UTF-8"));
            output = new ByteArrayOutputStream();
            dos = new DeflaterOutputStream(output);

            int i = 0;
            byte[] buf = new byte[1024];
            while ((i = in.read(buf)) > 0) {
                dos.write(buf, 0, i);
            }
            dos.finish();

            Logger.logInfo("GeoJson - Encoded length: " + output.toByteArray().length + ", Input length: " + toString().getBytes().length);
            return new String(Base64.encode(output.toByteArray(), Base64.DEFAULT), "UTF-8");
        } catch (IOException e) {
            Logger.logException(e);
            return "";
        } finally {
            try {
                if (dos != null)
                    dos.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public String toString() {
        return geoJson != null ? geoJson.toString() : "{}";
    }
}
