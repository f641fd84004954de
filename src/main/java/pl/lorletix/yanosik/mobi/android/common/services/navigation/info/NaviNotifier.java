/*
 * Turns navigation milestones into display state and announces them. Every instance writes into
 * the single static NaviInfo, and each method sets only the fields its update concerns, so the
 * other fields keep whatever the last update left. broadcastUpdate sends a local broadcast with no
 * extras, so receivers read naviInfo directly. showOffRoute and showTargetReached reset the whole
 * snapshot first, so they carry no old guide, time or distance data. Message texts come from
 * string resources through the application context.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.info;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.guide.TurnCode;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.guide.TurnIconMapper;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class NaviNotifier {
    /**
     * Shared by every instance; because the broadcast carries no data, this object is what
     * receivers read.
     */
    public static NaviInfo naviInfo = new NaviInfo();
    /**
     * Set only by showGuideImage and showGuideImageWithExit, so the paths that clear naviInfo's
     * guide image to 0 leave it unchanged.
     */
    public static int lastGuideImage = 0;

    public NaviNotifier() {

    }

    /**
     * The intent's action string is what receivers must register for; LocalBroadcastManager keeps
     * the notice inside this process.
     */
    public static void broadcastUpdate() {
        Intent intent = new Intent("n_in_rec");
        LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Turns on progress with a GPS search message and clears the guide text and both images; type,
     * distance and time stay as they were.
     */
    public void showGpsSearching() {
        naviInfo.setEventType(NaviEventType.END_NAVI);
        naviInfo.setProgress(true);
        naviInfo.setMessage(YanosikApplication.getAppContext().getString(StringResources.searching_for_gps));
        naviInfo.setGuideText("");
        naviInfo.setGuideImage(0);
        naviInfo.setNextGuideImage(0);
        broadcastUpdate();
    }

    public void showCalculating() {
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setProgress(true);
        naviInfo.setMessage(YanosikApplication.getAppContext().getString(StringResources.navi_route_calculating));
        naviInfo.setGuideText("");
        naviInfo.setGuideImage(0);
        naviInfo.setNextGuideImage(0);
        broadcastUpdate();
    }

    /**
     * Changes only the event, the progress flag and the message, which becomes a single space;
     * guide images and texts stay.
     */
    public void clear() {
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setProgress(false);
        naviInfo.setMessage(" ");
        broadcastUpdate();
    }

    /**
     * The guide text slot holds the recalculate prompt while both images are cleared.
     */
    public void showRecalculate() {
        naviInfo.setEventType(NaviEventType.RECALCULATE);
        naviInfo.setProgress(false);
        naviInfo.setMessage(YanosikApplication.getAppContext().getString(StringResources.geocode_route_error));
        naviInfo.setGuideImage(0);
        naviInfo.setNextGuideImage(0);
        naviInfo.setGuideText(YanosikApplication.getAppContext().getString(StringResources.recalculate));
        broadcastUpdate();
    }

    /**
     * Leaves the guide fields alone, so an earlier guide image stays next to the new time and
     * distance.
     */
    public void showTimeAndDistance(int distance, int hours, int minutes,
                                    int routeNumber) {
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setProgress(false);
        naviInfo.setMessage("");
        naviInfo.setType(NaviInfoType.TIME_AND_DISTANCE);
        naviInfo.setDistance(distance);
        naviInfo.setHoursAndMinutes(hours, minutes);
        naviInfo.setRouteNumber(routeNumber);
        broadcastUpdate();
    }

    /**
     * Only the type and the guide text change; the message is kept.
     */
    public void showGuideText(String text) {
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setProgress(false);
        naviInfo.setType(NaviInfoType.GUIDE_DISTANCE);
        naviInfo.setGuideText(text);
        broadcastUpdate();
    }

    /**
     * The exit number is stored beside the image; the next guide image is kept.
     */
    public void showGuideImageWithExit(int guideImage, int exitNumber) {
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setProgress(false);
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setType(NaviInfoType.GUIDE_IMAGE);
        naviInfo.setExitNumber(exitNumber);
        naviInfo.setGuideImage(guideImage);
        lastGuideImage = guideImage;
        broadcastUpdate();
    }

    /**
     * Only the next image changes; the current image, exit number and lastGuideImage stay.
     */
    public void showNextGuideImage(int guideImage) {
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setProgress(false);
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setType(NaviInfoType.GUIDE_IMAGE);
        naviInfo.setNextGuideImage(guideImage);
        broadcastUpdate();
    }

    /**
     * Same as showGuideImageWithExit with exit number 0, which clears an earlier exit number.
     */
    public void showGuideImage(int guideImage) {
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setProgress(false);
        naviInfo.setType(NaviInfoType.GUIDE_IMAGE);
        naviInfo.setExitNumber(0);
        naviInfo.setGuideImage(guideImage);
        lastGuideImage = guideImage;
        broadcastUpdate();
    }

    public void showNextGuideImageOnly(int guideImage) {
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setProgress(false);
        naviInfo.setType(NaviInfoType.GUIDE_IMAGE);
        naviInfo.setNextGuideImage(guideImage);
        broadcastUpdate();
    }

    /**
     * Sends no broadcast, so receivers see these values only when a later method calls
     * broadcastUpdate.
     */
    public void showGuideImageWithText(int guideImage, String text) {
        naviInfo.setEventType(NaviEventType.NONE);
        naviInfo.setProgress(false);
        naviInfo.setType(NaviInfoType.GUIDE_DISTANCE);
        naviInfo.setExitNumber(0);
        naviInfo.setNextGuideImage(0);
        naviInfo.setGuideImage(guideImage);
        naviInfo.setGuideText(text);
    }

    /**
     * Starts from reset, then sets an off-route message, a recalculate prompt and the icon that
     * TurnIconMapper gives for TurnCode.OFF_ROAD.
     */
    public void showOffRoute() {
        naviInfo.reset();
        naviInfo.setEventType(NaviEventType.RECALCULATE);
        naviInfo.setType(NaviInfoType.INFO);
        naviInfo.setMessage(YanosikApplication.getAppContext().getString(StringResources.navi_out_of_route));
        naviInfo.setGuideText(YanosikApplication.getAppContext().getString(StringResources.navi_recalculate));
        naviInfo.setGuideImage(TurnIconMapper.iconFor(TurnCode.OFF_ROAD));
        naviInfo.setNextGuideImage(0);
        broadcastUpdate();
    }

    /**
     * Starts from reset, then sets END_NAVI with the target-reached message and end text and no
     * images.
     */
    public void showTargetReached() {
        naviInfo.reset();
        naviInfo.setEventType(NaviEventType.END_NAVI);
        naviInfo.setType(NaviInfoType.INFO);
        naviInfo.setMessage(YanosikApplication.getAppContext().getString(StringResources.navi_target_reached));
        naviInfo.setGuideText(YanosikApplication.getAppContext().getString(StringResources.navi_end_navi));
        naviInfo.setGuideImage(0);
        naviInfo.setNextGuideImage(0);
        broadcastUpdate();
    }
}
