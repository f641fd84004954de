/*
 * Serializable snapshot of one POI alert, handed by PoiAnalyzerService to InformStatusListener and
 * PoiListener callbacks. The Poi constructor takes the POI's identity, position and display data,
 * and the no-argument constructor leaves the defaults below. Setters then add display text,
 * parking zone data and extra messages, while state, sent, priority, secToFinish and accurate
 * track the alert as it progresses.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import java.io.Serializable;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutoStopUser;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public class InformStatus implements Serializable {

    /**
     * New alerts start in START_INFORM until setState moves them on.
     */
    private InformState state = InformState.START_INFORM;
    /**
     * Distance, course and priority start at -1, meaning not set; the Poi constructor overwrites
     * distance and course but not priority.
     */
    private int distance = -1;
    private int course = -1;
    private int priority = -1;
    private boolean sent = false;
    /**
     * Default type for the no-argument constructor; the Poi constructor replaces it.
     */
    private PoiType poiType = PoiType.SPEED_CONTROL;
    /**
     * No initialiser, so 0 until the Poi constructor or setPoiId assigns it.
     */
    private long poiId;
    private long poiImageId = 0;
    private int speedLimit = 0;
    private String nick = "";
    private int rating = 0;
    /**
     * Only the Poi constructor assigns this; no setter exists.
     */
    private long lastNotify;

    /**
     * Null after the no-argument constructor; toString then prints it as null.
     */
    private Coordinates coordinates;
    private AutoStopUser autoStopUser;
    private String undercoverName;
    private TextMessage textMessage;
    private String description;
    private String title;
    private int resourceId;
    /**
     * Seconds left until the alert closes; -1 when no countdown runs.
     */
    private int secToFinish = -1;
    /**
     * Set once the POI is within 350 m. The alert can be cancelled from then on.
     */
    private boolean accurate = false;
    private long delay;
    private String city;
    private String zone;
    private int zoneColor;

    public InformStatus() {
    }

    /**
     * pp must not be null, and its coordinates are wrapped in a new Coordinates object rather than
     * stored by reference.
     */
    public InformStatus(Poi pp) {
        poiId = pp.getPoiId2();
        poiType = pp.getPoiType2();
        distance = pp.getDistance2();
        course = pp.getCourse2();
        poiImageId = pp.getPoiImageId();
        speedLimit = pp.getSpeedLimit2();
        nick = pp.getNick();
        rating = pp.getRating();
        lastNotify = pp.getLastNotify();
        coordinates = new Coordinates(pp.getCoordinates());
        // Without an auto-stop user on the Poi, autoStopUser stays null.
        if (pp.getAutoStopUser() != null)
            autoStopUser = pp.getAutoStopUser();
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public InformState getState() {
        return state;
    }

    public void setState(InformState status) {
        state = status;
    }

    public PoiType getPoiType() {
        return poiType;
    }

    public void setPoiType(PoiType poiType) {
        this.poiType = poiType;
    }

    public long getPoiId() {
        return poiId;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public long getPoiImageId() {
        return poiImageId;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public void setPoiImageId(long poiImageId) {
        this.poiImageId = poiImageId;
    }

    public String getNick() {
        return nick;
    }

    public int getRating() {
        return rating;
    }

    public long getLastNotify() {
        return lastNotify;
    }

    /**
     * Log form printed by PoiAnalyzerService.onInfoReady; it leaves out distance, course,
     * priority, sent, the display text and the zone fields.
     */
    @Override
    public String toString(){
        return "InformStatus [poiId=" + poiId + ", status=" + state + ", poiType=" + poiType + ", poiImageId=" + poiImageId + ", speedLimit="
                + speedLimit + ", nick=" + nick + ", rating=" + rating + ", autoStopUser=" + autoStopUser + ", coordinates=" + coordinates + ", undercoverName=" + undercoverName + ", textMessage=" + textMessage + "]";
    }

    public AutoStopUser getAutoStopUser() {
        return autoStopUser;
    }

    public String getUndercoverName() {
        return undercoverName;
    }

    public void setUndercoverName(String undercoverName) {
        this.undercoverName = undercoverName;
    }

    public TextMessage getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(TextMessage textMessage) {
        this.textMessage = textMessage;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Title, description and resource id are only ever set together; there are no separate setters
     * for them.
     */
    public void setDetails(String title, String description, int ResourceId) {
        this.title = title;
        this.description = description;
        this.resourceId = ResourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public void setSecToFinish(int secToFinish) {
        this.secToFinish = secToFinish;
    }

    public int getSecToFinish() {
        return secToFinish;
    }

    public void setAccurate(boolean accurate) {
        this.accurate = accurate;
    }

    /**
     * shouldInform and isCancelable both return the accurate flag, so a single setAccurate(true)
     * makes an alert both informable and cancelable at once.
     */
    public boolean shouldInform() {
        return accurate;
    }

    public boolean isCancelable() {
        return accurate;
    }

    /**
     * Returns the same object as getTextMessage.
     */
    public TextMessage getSecondaryInfo() {
        return textMessage;
    }

    /**
     * Nothing in this class assigns delay, so a new instance reports 0.
     */
    public long getDelay() {
        return delay;
    }

    /**
     * A parking zone alert: city, zone name and the zone's colour (a drawable id).
     */
    public void setMessage(String city, String zone, int zoneColor) {
        this.city = city;
        this.zone = zone;
        this.zoneColor = zoneColor;
    }

    /**
     * City, zone and zoneColor are null, null and 0 until setMessage is called.
     */
    public String getCity() {
        return city;
    }

    public String getZone() {
        return zone;
    }

    public int getZoneColor() {
        return zoneColor;
    }
}
