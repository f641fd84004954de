package pl.lorletix.yanosik.mobi.android.common.services.poi;

import java.io.Serializable;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutoStopUser;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

/**
 * A per-POI snapshot handed to listeners. Serializing it requires Coordinates, AutoStopUser and
 * TextMessage to be serializable as well.
 */
public class InformStatus implements Serializable {

    /**
     * A value of -1 for distance, course or priority means the field is not yet set. START_INFORM
     * is the initial state.
     */
    private InformState state = InformState.START_INFORM;
    private int distance = -1;
    private int course = -1;
    private int priority = -1;
    private boolean sent = false;
    /**
     * This PoiType is the network model type, which is not the analyzer PoiType passed to the
     * listeners.
     */
    private PoiType poiType = PoiType.SPEED_CONTROL;
    private long poiId;
    private long poiImageId = 0;
    private int speedLimit = 0;
    private String nick = "";
    private int rating = 0;
    private long lastNotify;

    private Coordinates coordinates;
    private AutoStopUser autoStopUser;
    private String undercoverName;
    private TextMessage textMessage;
    private String description;
    private String title;
    private int resourceId;

    public InformStatus() {
    }

    /**
     * Copies the POI's fields. Coordinates are copied into a new object, but autoStopUser keeps
     * the same reference. Priority, state, sent and the details keep their defaults.
     */
    public InformStatus(Poi pp) {
        poiId = pp.getPoiId2();
        poiType = pp.getPoiType2();
        distance = pp.getDistance2();
        course = pp.getCourse2();
        poiImageId = pp.getPoiImageId2();
        speedLimit = pp.getSpeedLimit2();
        nick = pp.getNick2();
        rating = pp.getRating2();
        lastNotify = pp.getLastNotify2();
        coordinates = new Coordinates(pp.getCoordinates2());
        if (pp.getAutoStopUser2() != null)
            autoStopUser = pp.getAutoStopUser2();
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
     * Title, description and resourceId are only set together, through this method.
     */
    public void setDetails(String title, String description, int ResourceId) {
        this.title = title;
        this.description = description;
        this.resourceId = ResourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
