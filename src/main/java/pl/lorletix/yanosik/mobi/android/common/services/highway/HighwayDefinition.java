/*
 * Holds one highway's geometry, loaded from a JSON asset, and answers position queries against it.
 * parseJSON reads the asset and fills the outline polygon and bounding box. It also builds km
 * markers and three lists of zone polygons, and each zone keeps a reference back to this
 * definition. getKM picks the nearest marker, and isInMPO, isInJunction and isInMOP test a point
 * against the zone polygons. The queries only see what parseJSON or the add methods have put into
 * the lists, so loading has to happen first.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.BoundingBox;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class HighwayDefinition {

    /**
     * The text fields default to empty strings, and type and logo default to null; nothing in this
     * class reassigns them, so the getters return these defaults unless other code sets them.
     */
    protected String name = "";
    protected HighwayType type = null;
    protected String url = "";
    protected Polygon polygon = new Polygon();
    /**
     * Km markers are kept in JSON order; getKM scans all of them, so the order only matters for
     * ties, where the first marker wins.
     */
    protected List<KmMarker> pikietaz = new ArrayList<KmMarker>();
    protected List<MpoZone> mpo = new ArrayList<MpoZone>();
    protected List<JunctionZone> junction = new ArrayList<JunctionZone>();
    protected List<MopZone> mop = new ArrayList<MopZone>();
    /**
     * Starts as an empty box; parseJSON sets min and max on this same instance, while
     * setBoundingBox replaces it with another object.
     */
    protected BoundingBox boundingBox = new BoundingBox();
    protected String messageIn = "";
    protected String infoIn = "";
    protected String messageOut = "";
    protected String infoOut = "";
    protected String messageJam = "";
    protected String infoJam = "";
    protected Bitmap logo = null;

    protected void addPoly(double lat, double lon) {
        polygon.addCoordinates(new Coordinates(lat, lon));
    }

    protected void addPikietaz(KmMarker marker) {
        pikietaz.add(marker);
    }

    protected void addMPO(MpoZone zone) {
        mpo.add(zone);
    }

    protected void addJunction(JunctionZone zone) {
        junction.add(zone);
    }

    protected void addMOP(MopZone zone) {
        mop.add(zone);
    }

    protected void setBoundingBox(BoundingBox bb) {
        this.boundingBox = bb;
    }

    /**
     * Reads the whole asset into memory, decodes it as UTF-8 and parses the keys polygon, bbox,
     * pikietaz, gates, junction and mop in that order. A missing key or a wrong type throws
     * JSONException, which is only logged, so lists filled before the failing key keep their
     * entries and later lists stay empty.
     */
    protected void parseJSON(String file) {
        try {

            InputStream is = YanosikApplication.getAppContext().getAssets().open(file);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");

            JSONObject obj = new JSONObject(json);
            JSONArray arrPoly = obj.getJSONArray("polygon");
            for (int i = 0; i < arrPoly.length(); i++) {
                JSONObject objPoly = arrPoly.getJSONObject(i);
                addPoly(objPoly.getDouble("lat"), objPoly.getDouble("lon"));
            }
            // The start corner of bbox becomes the minimum and the end corner becomes the maximum.
            JSONObject objBB = obj.getJSONObject("bbox");
            double minLat = objBB.getJSONObject("start").getDouble("lat");
            double minLon = objBB.getJSONObject("start").getDouble("lon");
            double maxLat = objBB.getJSONObject("end").getDouble("lat");
            double maxLon = objBB.getJSONObject("end").getDouble("lon");
            boundingBox.setMin(new Coordinates(minLat, minLon));
            boundingBox.setMax(new Coordinates(maxLat, maxLon));
            JSONArray arrPikietaz = obj.getJSONArray("pikietaz");
            for (int i = 0; i < arrPikietaz.length(); i++) {
                JSONObject objPoint = arrPikietaz.getJSONObject(i);
                KmMarker marker = new KmMarker(this);
                marker.setCoordinates(new Coordinates(objPoint.getDouble("lat"), objPoint.getDouble("lon")));
                marker.setKm(objPoint.getInt("km"));
                addPikietaz(marker);
            }
            // Each entry of gates is itself an array of points that forms one MPO zone polygon;
            // junction and mop below have the same shape.
            JSONArray arrMPOArray = obj.getJSONArray("gates");
            for (int i = 0; i < arrMPOArray.length(); i++) {
                JSONArray currArr = arrMPOArray.getJSONArray(i);
                MpoZone poly = new MpoZone(this);
                for (int j = 0; j < currArr.length(); j++) {
                    poly.addCoordinate(new Coordinates(currArr.getJSONObject(j).getDouble("lat"), currArr.getJSONObject(j).getDouble("lon")));
                }
                addMPO(poly);
            }

            JSONArray arrJunction = obj.getJSONArray("junction");
            for (int i = 0; i < arrJunction.length(); i++) {
                JSONArray currArr = arrJunction.getJSONArray(i);
                JunctionZone poly = new JunctionZone(this);
                for (int j = 0; j < currArr.length(); j++) {
                    poly.addCoordinate(new Coordinates(currArr.getJSONObject(j).getDouble("lat"), currArr.getJSONObject(j).getDouble("lon")));
                }
                addJunction(poly);
            }

            JSONArray arrMOP = obj.getJSONArray("mop");
            for (int i = 0; i < arrMOP.length(); i++) {
                JSONArray currArr = arrMOP.getJSONArray(i);
                MopZone poly = new MopZone(this);
                for (int j = 0; j < currArr.length(); j++) {
                    poly.addCoordinate(new Coordinates(currArr.getJSONObject(j).getDouble("lat"), currArr.getJSONObject(j).getDouble("lon")));
                }
                addMOP(poly);
            }

        } catch (IOException ex) {
            Logger.logException(ex);
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    public String getName() {
        return name;
    }

    public HighwayType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * Returns the km of the nearest marker by GeoUtils distance. With no markers, or when every
     * marker is 10,000,000 or more away, it returns 0. Example: a marker for km 12 at 800 m and
     * one for km 13 at 350 m give 13; an equal distance keeps the earlier marker because the
     * comparison is strict.
     */
    public int getKM(Coordinates coords) {
        int km = 0;
        float minDist = 10000000;
        for (KmMarker m : pikietaz) {
            float dist = GeoUtils.distanceMetersCoords(coords, m.getCoordinates());
            if (dist < minDist) {
                minDist = dist;
                km = m.getKm();
            }
        }
        return km;
    }

    /**
     * Returns true at the first MPO polygon that contains the point, and false for an empty list;
     * the loop variable shadows the field of the same name.
     */
    public boolean isInMPO(Coordinates coords) {
        for (MpoZone mpo : mpo) {
            if (Polygon.isCoordinatesInPolygon(mpo.getPolygon(), coords)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same first-match test over the junction polygons; no zones means false.
     */
    public boolean isInJunction(Coordinates coords) {
        for (JunctionZone junction : junction) {
            if (Polygon.isCoordinatesInPolygon(junction.getPolygon(), coords)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same first-match test over the MOP polygons; no zones means false.
     */
    public boolean isInMOP(Coordinates coords) {
        for (MopZone mop : mop) {
            if (Polygon.isCoordinatesInPolygon(mop.getPolygon(), coords)) {
                return true;
            }
        }
        return false;
    }

    public String getMessageIn() {
        return messageIn;
    }

    public String getInfoIn() {
        return infoIn;
    }

    public String getMessageOut() {
        return messageOut;
    }

    public String getInfoOut() {
        return infoOut;
    }

    public String getMessageJam() {
        return messageJam;
    }

    public String getInfoJam() {
        return infoJam;
    }

    public Bitmap getLogo() {
        return logo;
    }
}
