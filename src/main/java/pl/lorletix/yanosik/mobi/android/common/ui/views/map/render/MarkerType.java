/*
 * Maps POI kinds received from the network onto marker images and gives each image's drawable
 * resource id. fromNetworkType translates a PoiType one to one by name and sends null and any
 * unlisted kind to UNKNOWN. getIconId then yields the drawable id, which is 0 for the pattern
 * entries, the view finder, UNKNOWN and a null type, so callers test for 0 before loading an
 * image.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.render;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

/**
 * Texture images of the map: area and road patterns, the view finder and POI icons. An icon id of
 * 0 means there is no image: POI of that kind are skipped and a pattern draws untextured.
 */
public enum MarkerType {
    GRASS(0),
    WATER(0),
    ROAD_2(0),
    ROAD_CONNECTOR_3(0),
    VIEW_FINDER(0),
    SPEED_CAMERA(R.drawable.poi_speed_camera),
    SPEED_CONTROL(R.drawable.poi_mobile_speed_camera),
    UNDERCOVER(R.drawable.poi_patrol),
    DANGER(R.drawable.poi_danger),
    INSPECTION(R.drawable.poi_inspection),
    ACCIDENT(R.drawable.poi_accident),
    STOPPED_VEHICLE(R.drawable.poi_stopped_vehicle),
    ROADWORKS(R.drawable.poi_roadworks),
    SECTION_SPEED_CAMERA(R.drawable.poi_section_blue),
    TRAFFIC_LIGHT_SPEED_CAMERA(R.drawable.poi_light_speed_camera),
    UNKNOWN(0);

    /**
     * Drawable resource id, or 0 when the entry has no image.
     */
    private final int iconId;

    MarkerType(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Null and any PoiType without a case below become UNKNOWN, whose icon id is 0, so such POI
     * get no image.
     */
    public static MarkerType fromNetworkType(PoiType type) {
        if (type == null) {
            return UNKNOWN;
        }
        switch (type) {
            case SPEED_CAMERA:
                return SPEED_CAMERA;
            case SPEED_CONTROL:
                return SPEED_CONTROL;
            case UNDERCOVER:
                return UNDERCOVER;
            case DANGER:
                return DANGER;
            case INSPECTION:
                return INSPECTION;
            case ACCIDENT:
                return ACCIDENT;
            case STOPPED_VEHICLE:
                return STOPPED_VEHICLE;
            case ROADWORKS:
                return ROADWORKS;
            case SECTION_SPEED_CAMERA:
                return SECTION_SPEED_CAMERA;
            case TRAFFIC_LIGHT_SPEED_CAMERA:
                return TRAFFIC_LIGHT_SPEED_CAMERA;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Static so that a null type can be passed; it gives 0, the same as an entry without an image.
     */
    public static int getIconId(MarkerType type) {
        return type != null ? type.iconId : 0;
    }
}
