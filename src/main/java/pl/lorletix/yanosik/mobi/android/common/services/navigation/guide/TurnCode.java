package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

/**
 * Keys for the status and guide drawables resolved by {@link TurnIconMapper}.
 */
public enum TurnCode {
    // Status icons
    GPS, OFF_ROAD, TURN_BACK,
    // CROSS (navInfo codes 1..8)
    CROSS_STRAIGHTR, CROSS_SLIGHTLY_RIGHT, CROSS_RIGHT, CROSS_SHARPLY_RIGHT,
    /**
     * Within each block the eight directions follow the navInfo code order, e.g. CROSS_RIGHT is
     * code 3 and ROUNDABOUT_RIGHT is 11.
     */
    CROSS_TURN_BACK, CROSS_SHARPLY_LEFT, CROSS_LEFT, CROSS_SLIGHTLY_LEFT,
    // ROUNDABOUT (navInfo codes 9..16)
    ROUNDABOUT_STRAIGHTR, ROUNDABOUT_SLIGHTLY_RIGHT, ROUNDABOUT_RIGHT, ROUNDABOUT_SHARPLY_RIGHT,
    ROUNDABOUT_TURN_BACK, ROUNDABOUT_SHARPLY_LEFT, ROUNDABOUT_LEFT, ROUNDABOUT_SLIGHTLY_LEFT,
    // TRAFFIC_LIGHT (navInfo codes 23..30)
    TRAFFIC_LIGHT_STRAIGHTR, TRAFFIC_LIGHT_SLIGHTLY_RIGHT, TRAFFIC_LIGHT_RIGHT, TRAFFIC_LIGHT_SHARPLY_RIGHT,
    TRAFFIC_LIGHT_TURN_BACK, TRAFFIC_LIGHT_SHARPLY_LEFT, TRAFFIC_LIGHT_LEFT, TRAFFIC_LIGHT_SLIGHTLY_LEFT,
    // ENTRY (navInfo codes 17..18) / EXIT (navInfo codes 19..20)
    ENTRY_SLIGHTLY_LEFT, ENTRY_SLIGHTLY_RIGHT,
    /**
     * ENTRY and EXIT have only slight turns, matching applyDirection, which maps codes 17..20 to
     * SLIGHTLY_LEFT or SLIGHTLY_RIGHT.
     */
    EXIT_SLIGHTLY_LEFT, EXIT_SLIGHTLY_RIGHT,
    // LANE (navInfo codes 21..22)
    LANE_LEFT, LANE_RIGHT
}
