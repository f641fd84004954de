/*
 * Categories of NaviInfo update; reset makes INFO the default.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.info;

public enum NaviInfoType {
    ERROR, INFO, TIME_AND_DISTANCE, GUIDE_IMAGE, GUIDE_DISTANCE, GUIDE_TURN_LANES
}
