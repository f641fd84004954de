/*
 * Picks a guide drawable id for a maneuver from two public fields, a junction type and a turn
 * direction, which TurnInstruction fills from a navInfo code before resolveIcon is called. The
 * method selects first by type, then by direction within that type, and passes the matching
 * TurnCode to TurnIconMapper.iconFor. CROSS, ROUNDABOUT and TRAFFIC_LIGHT accept the eight turn
 * directions. ENTRY and EXIT accept only the two slight directions, and LANE accepts only the two
 * lane directions. Any other pairing, including UNKNOWN or unset fields, yields 0.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

/**
 * Every code this class passes is a guide code, never a status code, so TurnIconMapper's darkMode
 * flag never changes its result.
 */
public class TurnIconResolver {

    /** Junction type (CROSS / ROUNDABOUT / TRAFFIC_LIGHT / ENTRY / EXIT / LANE / UNKNOWN). */
    public JunctionType type;

    /** Turn direction (STRAIGHTR / LEFT / RIGHT / SHARPLY_* / SLIGHTLY_* / TURN_BACK / LANE_* / UNKNOWN). */
    public TurnDirection direction;

    /**
     * Resolves the guide drawable for the junction type and direction; 0 if none fits.
     */
    public int resolveIcon() {
        // Stays 0 whenever no branch below matches the pair.
        int guideDrawableID = 0;

        // Fields are compared with ==, so a null type or direction does not throw and leaves 0.
        // Each direction maps to the code with the same suffix; for example, CROSS with
        // SHARPLY_LEFT gives CROSS_SHARPLY_LEFT.
        if (type == JunctionType.CROSS) {
            // -------- Zwykly crossroads --------
            if (direction == TurnDirection.STRAIGHTR) {
                // jedz rowno
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.CROSS_STRAIGHTR);
            } else if (direction == TurnDirection.TURN_BACK) {
                // zawroc
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.CROSS_TURN_BACK);
            } else if (direction == TurnDirection.LEFT) {
                // skrec w lewo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.CROSS_LEFT);
            } else if (direction == TurnDirection.RIGHT) {
                // skrec w prawo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.CROSS_RIGHT);
            } else if (direction == TurnDirection.SHARPLY_LEFT) {
                // ostro w lewo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.CROSS_SHARPLY_LEFT);
            } else if (direction == TurnDirection.SHARPLY_RIGHT) {
                // ostro w prawo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.CROSS_SHARPLY_RIGHT);
            } else if (direction == TurnDirection.SLIGHTLY_LEFT) {
                // lekko w lewo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.CROSS_SLIGHTLY_LEFT);
            } else if (direction == TurnDirection.SLIGHTLY_RIGHT) {
                // lekko w prawo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.CROSS_SLIGHTLY_RIGHT);
            }
        } else if (type == JunctionType.ROUNDABOUT) {
            // -------- Rondo --------
            if (direction == TurnDirection.STRAIGHTR) {
                // jedz rowno
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ROUNDABOUT_STRAIGHTR);
            } else if (direction == TurnDirection.TURN_BACK) {
                // zawroc
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ROUNDABOUT_TURN_BACK);
            } else if (direction == TurnDirection.LEFT) {
                // skrec w lewo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ROUNDABOUT_LEFT);
            } else if (direction == TurnDirection.RIGHT) {
                // skrec w prawo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ROUNDABOUT_RIGHT);
            } else if (direction == TurnDirection.SHARPLY_LEFT) {
                // ostro w lewo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ROUNDABOUT_SHARPLY_LEFT);
            } else if (direction == TurnDirection.SHARPLY_RIGHT) {
                // ostro w prawo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ROUNDABOUT_SHARPLY_RIGHT);
            } else if (direction == TurnDirection.SLIGHTLY_LEFT) {
                // lekko w lewo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ROUNDABOUT_SLIGHTLY_LEFT);
            } else if (direction == TurnDirection.SLIGHTLY_RIGHT) {
                // lekko w prawo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ROUNDABOUT_SLIGHTLY_RIGHT);
            }
        } else if (type == JunctionType.TRAFFIC_LIGHT) {
            // Uses the same eight-way mapping as CROSS and ROUNDABOUT. LANE_LEFT, LANE_RIGHT and
            // UNKNOWN match nothing here and leave 0.
            if (direction == TurnDirection.STRAIGHTR) {
                // jedz rowno
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.TRAFFIC_LIGHT_STRAIGHTR);
            } else if (direction == TurnDirection.TURN_BACK) {
                // zawroc
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.TRAFFIC_LIGHT_TURN_BACK);
            } else if (direction == TurnDirection.LEFT) {
                // skrec w lewo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.TRAFFIC_LIGHT_LEFT);
            } else if (direction == TurnDirection.RIGHT) {
                // skrec w prawo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.TRAFFIC_LIGHT_RIGHT);
            } else if (direction == TurnDirection.SHARPLY_LEFT) {
                // ostro w lewo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.TRAFFIC_LIGHT_SHARPLY_LEFT);
            } else if (direction == TurnDirection.SHARPLY_RIGHT) {
                // ostro w prawo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.TRAFFIC_LIGHT_SHARPLY_RIGHT);
            } else if (direction == TurnDirection.SLIGHTLY_LEFT) {
                // lekko w lewo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.TRAFFIC_LIGHT_SLIGHTLY_LEFT);
            } else if (direction == TurnDirection.SLIGHTLY_RIGHT) {
                // lekko w prawo
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.TRAFFIC_LIGHT_SLIGHTLY_RIGHT);
            }
        } else if (type == JunctionType.ENTRY) {
            // -------- Wjazd --------
            if (direction == TurnDirection.SLIGHTLY_LEFT) {
                // ENTRY has only the two slight directions, so ENTRY with STRAIGHTR or LEFT
                // returns 0. In TurnInstruction, code 18 gives ENTRY with SLIGHTLY_LEFT and code
                // 17 gives ENTRY with SLIGHTLY_RIGHT.
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ENTRY_SLIGHTLY_LEFT);
            } else if (direction == TurnDirection.SLIGHTLY_RIGHT) {
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.ENTRY_SLIGHTLY_RIGHT);
            }
        } else if (type == JunctionType.EXIT) {
            // EXIT mirrors ENTRY: code 20 gives SLIGHTLY_LEFT and code 19 gives SLIGHTLY_RIGHT,
            // and any other direction returns 0.
            if (direction == TurnDirection.SLIGHTLY_LEFT) {
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.EXIT_SLIGHTLY_LEFT);
            } else if (direction == TurnDirection.SLIGHTLY_RIGHT) {
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.EXIT_SLIGHTLY_RIGHT);
            }
        } else if (type == JunctionType.LANE) {
            // LANE checks the lane directions, not LEFT or RIGHT, so LANE with RIGHT returns 0.
            // Code 21 sets LANE_RIGHT and code 22 sets LANE_LEFT.
            if (direction == TurnDirection.LANE_LEFT) {
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.LANE_LEFT);
            } else if (direction == TurnDirection.LANE_RIGHT) {
                guideDrawableID = TurnIconMapper.iconFor(TurnCode.LANE_RIGHT);
            }
        }

        // At most one branch assigns, so the result is the single resolved id or the initial 0.
        return guideDrawableID;
    }

}
