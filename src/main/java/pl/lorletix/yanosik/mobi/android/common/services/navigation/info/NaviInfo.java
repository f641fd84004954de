/*
 * Holds one snapshot of what the navigation display shows: the category and event of the update, a
 * status message with a progress flag, the remaining distance and time, route and exit numbers,
 * and the current and next guide images and texts. The no-argument constructor and reset set every
 * field to a neutral value (INFO, NONE, empty strings, zeros, false), so the object starts with no
 * null strings. NaviNotifier keeps one shared instance and overwrites only the fields that each
 * update concerns. The copy constructor builds a separate snapshot that later writes to the source
 * do not touch.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.info;

import java.io.Serializable;

public class NaviInfo implements Serializable {
    private NaviInfoType type;
    private NaviEventType eventType;
    private String message;
    private boolean progress;
    private int distance;
    private int hours;
    private int minutes;
    private int routeNumber;
    private int exitNumber;

    private String guideText;
    /**
     * Guide images are ints, and 0 is the value that reset and NaviNotifier use to clear an image.
     */
    private int guideImage;
    private int nextGuideImage;
    private String nextGuideText;

    public NaviInfo() {
        reset();
    }

    /**
     * Copies through the source's getters, so info must not be null; sharing the String references
     * is enough because Strings are immutable.
     */
    public NaviInfo(NaviInfo info) {
        this.type = info.getType();
        this.message = info.getMessage();
        this.progress = info.isProgress();
        this.distance = info.getDistance();
        this.hours = info.getHours();
        this.minutes = info.getMinutes();
        this.routeNumber = info.getRouteNumber();
        this.exitNumber = info.getExitNumber();
        this.guideText = info.getGuideText();
        this.guideImage = info.getGuideImage();
        this.nextGuideImage = info.getNextGuideImage();
        this.setEventType(info.getEventType());
        this.nextGuideText = info.getNextGuideText();
    }

    /**
     * NaviNotifier calls this before its off-route and target-reached updates, so every field they
     * do not set afterwards goes back to these defaults.
     */
    public void reset() {
        type = NaviInfoType.INFO;
        eventType = NaviEventType.NONE;
        message = "";
        progress = false;
        distance = 0;
        hours = 0;
        minutes = 0;
        routeNumber = 0;
        exitNumber = 0;
        guideText = "";
        guideImage = 0;
        nextGuideImage = 0;
        nextGuideText = "";
    }

    public NaviInfoType getType() {
        return type;
    }

    public void setType(NaviInfoType type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    /**
     * Stores both values as given with no normalisation, so 75 minutes stays 75 and does not
     * become an extra hour.
     */
    public void setHoursAndMinutes(int hours, int minutes) {
        setHours(hours);
        setMinutes(minutes);
    }

    public boolean isProgress() {
        return progress;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
    }

    public int getRouteNumber() {
        return routeNumber;
    }

    public void setRouteNumber(int routeNumber) {
        this.routeNumber = routeNumber;
    }

    public int getExitNumber() {
        return exitNumber;
    }

    public void setExitNumber(int exitNumber) {
        this.exitNumber = exitNumber;
    }

    public String getGuideText() {
        return guideText;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public int getGuideImage() {
        return guideImage;
    }

    public void setGuideImage(int guideImage) {
        this.guideImage = guideImage;
    }

    public NaviEventType getEventType() {
        return eventType;
    }

    public void setEventType(NaviEventType eventType) {
        this.eventType = eventType;
    }

    public int getNextGuideImage() {
        return nextGuideImage;
    }

    public void setNextGuideImage(int nextGuideImage) {
        this.nextGuideImage = nextGuideImage;
    }

    /**
     * There is no setter, so the value comes only from reset, which makes it empty, or from the
     * copy constructor.
     */
    public String getNextGuideText() {
        return nextGuideText;
    }

    @Override
    public String toString() {
        return "NaviInfo [naviInfoType=" + type + ", message=" + message
                + ", progress=" + progress + ", distance=" + distance
                + ", hours=" + hours + ", minutes=" + minutes
                + ", routeNumber=" + routeNumber + ", exitNumber=" + exitNumber
                + ", guideText=" + guideText + ", guideImage=" + guideImage
                + ", nextGuideImage=" + nextGuideImage + ", eventType="
                + eventType + "]";
    }
}
