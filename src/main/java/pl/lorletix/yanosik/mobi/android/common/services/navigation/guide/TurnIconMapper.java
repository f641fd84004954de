/*
 * Maps each TurnCode to a drawable resource id from DrawableIds through one static method, so
 * callers need no instance. A static flag, darkMode, starts false and is read on every call. It
 * changes the result only for the three status codes GPS, OFF_ROAD and TURN_BACK. Each guide code
 * for crossings, roundabouts, traffic lights, entries, exits and lanes has one fixed drawable.
 * TurnIconResolver calls iconFor with the guide code it builds from a junction type and a
 * direction.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;

/**
 * Turns a {@link TurnCode} (and the dark-mode flag) into the drawable resource id.
 */
public class TurnIconMapper {

    /** Whether the dark variants of the status icons are used. */
    private static boolean darkMode = false;

    /** Resolves the drawable resource id for a given code, honouring the dark-mode flag. */
    public static int iconFor(TurnCode code) {
        // Branches are tested top to bottom and the first match returns. For each status code the
        // dark-mode test comes before the plain one. With darkMode true, GPS matches here and
        // yields gps_status_dark; with false it fails here and matches the next line. Swapping
        // such a pair would return the plain drawable in both modes. Comparisons use == on enum
        // constants, so a null code does not throw; it matches nothing and reaches the final 0.
        // Every TurnCode constant has a branch, so 0 comes back only for null.
        if (code == TurnCode.GPS && darkMode) return DrawableIds.gps_status_dark;
        else if (code == TurnCode.GPS) return DrawableIds.gps_status;
        else if (code == TurnCode.OFF_ROAD && darkMode) return DrawableIds.off_road_dark;
        else if (code == TurnCode.OFF_ROAD) return DrawableIds.off_road;
        else if (code == TurnCode.TURN_BACK && darkMode) return DrawableIds.turn_back_dark;
        else if (code == TurnCode.TURN_BACK) return DrawableIds.turn_back;
        else if (code == TurnCode.CROSS_STRAIGHTR) return DrawableIds.guide_cross_straightr;
        else if (code == TurnCode.CROSS_SLIGHTLY_RIGHT) return DrawableIds.guide_cross_slightly_right;
        else if (code == TurnCode.CROSS_RIGHT) return DrawableIds.guide_cross_right;
        else if (code == TurnCode.CROSS_SHARPLY_RIGHT) return DrawableIds.guide_cross_sharply_right;
        else if (code == TurnCode.CROSS_TURN_BACK) return DrawableIds.guide_cross_turn_back;
        else if (code == TurnCode.CROSS_SHARPLY_LEFT) return DrawableIds.guide_cross_sharply_left;
        else if (code == TurnCode.CROSS_LEFT) return DrawableIds.guide_cross_left;
        else if (code == TurnCode.CROSS_SLIGHTLY_LEFT) return DrawableIds.guide_cross_slightly_left;
        else if (code == TurnCode.TRAFFIC_LIGHT_STRAIGHTR) return DrawableIds.guide_traffic_light_straight;
        else if (code == TurnCode.TRAFFIC_LIGHT_SLIGHTLY_RIGHT) return DrawableIds.guide_traffic_light_slight_right;
        else if (code == TurnCode.TRAFFIC_LIGHT_RIGHT) return DrawableIds.guide_traffic_light_right;
        else if (code == TurnCode.TRAFFIC_LIGHT_SHARPLY_RIGHT) return DrawableIds.guide_traffic_light_sharp_right;
        else if (code == TurnCode.TRAFFIC_LIGHT_TURN_BACK) return DrawableIds.guide_traffic_light_turn_back;
        else if (code == TurnCode.TRAFFIC_LIGHT_SHARPLY_LEFT) return DrawableIds.guide_traffic_light_sharp_left;
        else if (code == TurnCode.TRAFFIC_LIGHT_LEFT) return DrawableIds.guide_traffic_light_left;
        else if (code == TurnCode.TRAFFIC_LIGHT_SLIGHTLY_LEFT) return DrawableIds.guide_traffic_light_slight_left;
        else if (code == TurnCode.ROUNDABOUT_STRAIGHTR) return DrawableIds.guide_roundabout_straightr;
        else if (code == TurnCode.ROUNDABOUT_SLIGHTLY_RIGHT) return DrawableIds.guide_roundabout_slightly_right;
        else if (code == TurnCode.ROUNDABOUT_RIGHT) return DrawableIds.guide_roundabout_right;
        else if (code == TurnCode.ROUNDABOUT_SHARPLY_RIGHT) return DrawableIds.guide_roundabout_sharply_right;
        else if (code == TurnCode.ROUNDABOUT_TURN_BACK) return DrawableIds.guide_roundabout_turn_back;
        else if (code == TurnCode.ROUNDABOUT_SHARPLY_LEFT) return DrawableIds.guide_roundabout_sharply_left;
        else if (code == TurnCode.ROUNDABOUT_LEFT) return DrawableIds.guide_roundabout_left;
        else if (code == TurnCode.ROUNDABOUT_SLIGHTLY_LEFT) return DrawableIds.guide_roundabout_slightly_left;
        else if (code == TurnCode.ENTRY_SLIGHTLY_LEFT) return DrawableIds.guide_entry_slightly_left;
        else if (code == TurnCode.ENTRY_SLIGHTLY_RIGHT) return DrawableIds.guide_entry_slightly_right;
        else if (code == TurnCode.EXIT_SLIGHTLY_LEFT) return DrawableIds.guide_exit_slightly_left;
        else if (code == TurnCode.EXIT_SLIGHTLY_RIGHT) return DrawableIds.guide_exit_slightly_right;
        else if (code == TurnCode.LANE_LEFT) return DrawableIds.guide_lane_left;
        else if (code == TurnCode.LANE_RIGHT) return DrawableIds.guide_lane_right;
        else return 0;
    }

}
