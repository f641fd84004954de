/*
 * Point-of-interest types keyed by integer codes, each able to report a drawable icon id and a
 * label. fromCode maps a code back to a constant. getIconResource picks between two icon sets
 * using a color scheme preference read from PreferenceStore. getLabel resolves a string resource
 * through the given Context. Icons and labels exist only for some constants, and the rest fall
 * through to 0 or an empty string.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

import android.content.Context;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public enum PoiType {

    /**
     * Stacjonarny fotoradar
     */
    SPEED_CAMERA(1),

    /**
     * Miejsce mozliwej kontroli prędkości
     */
    SPEED_CONTROL(2),

    /**
     * Patrol w ukryciu
     */
    UNDERCOVER(3),

    /**
     * Miejsce niebezpieczne
     */
    DANGER(4),

    /**
     * Miejsce możliwej kontroli
     */
    INSPECTION(5),

    /**
     * Korek
     */
    TRAFFIC_JAM(6),

    /**
     * Dla reklam
     */
    ADVERTISEMENT(8),

    /**
     * Dla Black spot
     */
    BLACK_SPOT(10),

    FREQUENTLY_NOTIFIED_POLICE(11),

    /**
     * Dla fotoradaru odcinkowego
     */
    SECTION_SPEED_CAMERA(12),

    // ze szlabanem
    RAILWAY_CROSSING_TURNPIKE(13),

    // bez szlabanu
    RAILWAY_CROSSING_NOTURNPIKE(14),

    AUTOSTOPPOI(15),

    ACCIDENT(16),
    STOPPED_VEHICLE(17),
    ROADWORKS(18),

    /**
     * Dla poczatku odcinka
     */
    SECTION_POI_START(19),

    /**
     * Dla konca odcinka
     */
    SECTION_POI_END(20),



    /**
     * Stacjonarny fotoradar z sygnalizatorem
     */
    TRAFFIC_LIGHT_SPEED_CAMERA(21),

    /**
     * UNKNOWN has no icon or label branch, so getIconResource returns 0 and getLabel returns an
     * empty string for it.
     */
    UNKNOWN(69);


    private final int code;

    private PoiType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear scan over values(); an unmatched code such as 7, 9 or 22 yields UNKNOWN, never null.
     */
    public static PoiType fromCode(int code) {
        for (PoiType type : PoiType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }

        return UNKNOWN;
    }

    /**
     * Returns a drawable id, or 0 when the type has no icon. Both branches cover the same thirteen
     * types, so the types that get 0 are the same whichever scheme is set.
     */
    public int getIconResource() {
        // Reads APP_ICON_COLOR_SCHEME on each call; any nonzero value selects this icon set, and
        // zero selects the _white variants below.
        if (PreferenceStore.getInt(PreferenceKey.APP_ICON_COLOR_SCHEME) != 0) {
            // The speed camera and the section speed camera share one icon, as do the section
            // start and end markers.
            if (this == SPEED_CAMERA) {
                return DrawableIds.poi_speed_camera;
            }
            if (this == SECTION_SPEED_CAMERA) {
                return DrawableIds.poi_speed_camera;
            }
            if (this == SECTION_POI_START) {
                return DrawableIds.poi_section_blue;
            }
            if (this == SECTION_POI_END) {
                return DrawableIds.poi_section_blue;
            }
            if (this == SPEED_CONTROL) {
                return DrawableIds.poi_mobile_speed_camera;
            }
            if (this == UNDERCOVER) {
                return DrawableIds.poi_patrol;
            }
            if (this == DANGER) {
                return DrawableIds.poi_danger;
            }
            if (this == ACCIDENT) {
                return DrawableIds.poi_accident;
            }
            if (this == STOPPED_VEHICLE) {
                return DrawableIds.poi_stopped_vehicle;
            }
            if (this == ROADWORKS) {
                return DrawableIds.poi_roadworks;
            }
            if (this == INSPECTION) {
                return DrawableIds.poi_inspection;
            }
            if (this == TRAFFIC_LIGHT_SPEED_CAMERA) {
                return DrawableIds.poi_light_speed_camera;
            }
            // AUTOSTOPPOI uses the same autostop drawable in both schemes.
            if (this == AUTOSTOPPOI) {
                return DrawableIds.autostop;
            }
        } else {
            // A scheme value of zero maps the same types to their _white drawables.
            if (this == SPEED_CAMERA) {
                return DrawableIds.poi_speed_camera_white;
            }
            if (this == SECTION_SPEED_CAMERA) {
                return DrawableIds.poi_speed_camera_white;
            }
            if (this == SECTION_POI_START) {
                return DrawableIds.poi_section_white;
            }
            if (this == SECTION_POI_END) {
                return DrawableIds.poi_section_white;
            }
            if (this == SPEED_CONTROL) {
                return DrawableIds.poi_mobile_speed_camera_white;
            }
            if (this == UNDERCOVER) {
                return DrawableIds.poi_patrol_white;
            }
            if (this == DANGER) {
                return DrawableIds.poi_danger_white;
            }
            if (this == ACCIDENT) {
                return DrawableIds.poi_accident_white;
            }
            if (this == STOPPED_VEHICLE) {
                return DrawableIds.poi_stopped_vehicle_white;
            }
            if (this == ROADWORKS) {
                return DrawableIds.poi_roadworks_white;
            }
            if (this == INSPECTION) {
                return DrawableIds.poi_inspection_white;
            }
            if (this == TRAFFIC_LIGHT_SPEED_CAMERA) {
                return DrawableIds.poi_light_speed_camera_white;
            }
            if (this == AUTOSTOPPOI) {
                return DrawableIds.autostop;
            }
        }
        // Reached for TRAFFIC_JAM, ADVERTISEMENT, BLACK_SPOT, FREQUENTLY_NOTIFIED_POLICE, both
        // railway crossing types and UNKNOWN. 0 is not a valid Android resource id, which marks
        // that no icon exists.
        return 0;
    }

    /**
     * Looks each label up through context.getResources(), so the text follows that context's
     * configuration. Ten types have labels, and BLACK_SPOT has a label even though it has no icon.
     */
    public String getLabel(Context context) {
        // A null context throws NullPointerException only for the ten labeled types; the others
        // return without touching it.
        if (this == SPEED_CAMERA) {
            return context.getResources().getString(StringResources.main_poi_speed_camera);
        } else if (this == SPEED_CONTROL) {
            return context.getResources().getString(StringResources.main_poi_police);
        } else if (this == UNDERCOVER) {
            return context.getResources().getString(StringResources.main_poi_patrol);
        } else if (this == DANGER) {
            return context.getResources().getString(StringResources.main_poi_danger);
        } else if (this == ACCIDENT) {
            return context.getResources().getString(StringResources.main_poi_accident);
        } else if (this == STOPPED_VEHICLE) {
            return context.getResources().getString(StringResources.main_poi_stopped_vehicle);
        } else if (this == ROADWORKS) {
            return context.getResources().getString(StringResources.main_poi_roadworks);
        } else if (this == INSPECTION) {
            return context.getResources().getString(StringResources.main_poi_inspection);
        } else if (this == BLACK_SPOT) {
            return context.getResources().getString(StringResources.main_poi_black_spot);
        } else if (this == TRAFFIC_LIGHT_SPEED_CAMERA) {
            return context.getResources().getString(StringResources.main_poi_traffic_light_speed_camera);
        }
        // Section markers, the section speed camera, AUTOSTOPPOI, TRAFFIC_JAM and the other
        // unlisted types get an empty string, never null.
        return "";
    }
}
