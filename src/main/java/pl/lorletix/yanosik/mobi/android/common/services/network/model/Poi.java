/*
 * Turns a PoiProto message into a POI model, or builds an empty one with the no-argument
 * constructor. Id, type, speed limit, inform flag and distance go into AbstractPoi through its
 * setters; coordinates, polygon, flags, nick, rating, last-notify value and the optional auto-stop
 * user stay in this class. After every field is copied, the message constructor may narrow the
 * type to a traffic-light camera. It then logs the result of toString, which combines this class's
 * getters with the base class's getters.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import pl.lorletix.protocol.messages.PoiProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * This class represents general POI object
 */
public class Poi extends AbstractPoi {

    /**
     * Both constructors give coordinates and polygon a fresh object. Only the setters can replace
     * them, and they accept any value, null included.
     */
    private Coordinates coordinates;
    private boolean confirmed;
    private boolean stationary;

    private long poiImageId;
    private Polygon polygon;

    private String nick;
    private int rating;
    private boolean trafficLightSpeedCamera;
    private long lastNotify;
    /**
     * Stays null unless the message carries an auto-stop user. In that case getAutoStopUser
     * returns null.
     */
    private AutoStopUser autoStopUser;

    /**
     * Creates empty Coordinates and Polygon so that their getters do not return null. Every other
     * field keeps its Java default.
     */
    public Poi() {
        super();
        coordinates = new Coordinates();
        polygon = new Polygon();
    }

    public Poi(PoiProto poiPNCL) {
        super();
        setPoiId(poiPNCL.getPoiId());
        setPoiType(PoiType.fromCode(poiPNCL.getPoiType()));
        setSpeedLimit(poiPNCL.getSpeedLimit());
        setInform(poiPNCL.getInform());
        setDistance(poiPNCL.getDistance());
        coordinates = new Coordinates(poiPNCL.getCoordinates());
        confirmed = poiPNCL.getConfirmed();
        stationary = poiPNCL.getStationary();
        polygon = new Polygon(poiPNCL.getPolygon());

        poiImageId = poiPNCL.getPoiImageId();

        nick = poiPNCL.getNick();
        rating = poiPNCL.getRating();
        trafficLightSpeedCamera = poiPNCL.getTrafficLightSpeedCamera();

        lastNotify = poiPNCL.getLastNotify();

        // The presence check keeps the field null instead of wrapping whatever the message returns
        // for an absent user.
        if (poiPNCL.hasAutoStopUser())
            autoStopUser = new AutoStopUser(poiPNCL.getAutoStopUser());

        // Must run after the type is set and after trafficLightSpeedCamera is copied; moved
        // earlier, it would always see false. Example: a type code that maps to SPEED_CAMERA with
        // the flag true is stored as TRAFFIC_LIGHT_SPEED_CAMERA. Any other type keeps its type
        // even when the flag is true.
        if (getPoiType2() == PoiType.SPEED_CAMERA && isTrafficLightSpeedCamera()) {
            setPoiType(PoiType.TRAFFIC_LIGHT_SPEED_CAMERA);
        }
        // Logs the whole object on every construction from a message. The text includes hashCode
        // and super.toString.
        Logger.logInfo(toString());

    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isStationary() {
        return stationary;
    }

    public long getPoiImageId() {
        return poiImageId;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public void setStationary(boolean stationary) {
        this.stationary = stationary;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public boolean isTrafficLightSpeedCamera() {
        return trafficLightSpeedCamera;
    }

    public long getLastNotify() {
        return lastNotify;
    }

    public void setLastNotify(long lastNotify) {
        this.lastNotify = lastNotify;
    }

    public AutoStopUser getAutoStopUser() {
        return autoStopUser;
    }

    @Override
    public String toString() {
        // Base-class values are read through the getters ending in 2. Every field of both classes
        // is printed under the name of its getter.
        return "Poi [getCoordinates()=" + getCoordinates() + ", isConfirmed()=" + isConfirmed() + ", isStationary()="
                + isStationary() + ", getPoiImageId()=" + getPoiImageId() + ", getPolygon()=" + getPolygon() + ", getNick()="
                + getNick() + ", getRating()=" + getRating() + ", isTrafficLightSpeedCamera()=" + isTrafficLightSpeedCamera()
                + ", getLastNotify()=" + getLastNotify() + ", getAutoStopUser()=" + getAutoStopUser() + ", getPoiId()="
                + getPoiId2() + ", getPoiType()=" + getPoiType2() + ", getSpeedLimit()=" + getSpeedLimit2() + ", isInform()="
                + isInform2() + ", isMiniature()=" + isMiniature2() + ", getDistance()=" + getDistance2() + ", getCourse()="
                + getCourse2() + ", toString()=" + super.toString() + ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
                + "]";
    }

}
