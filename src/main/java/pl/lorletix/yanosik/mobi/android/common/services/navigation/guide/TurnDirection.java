package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

/**
 * Turn and lane directions from straight round through right, back and left, plus unknown.
 */
public enum TurnDirection {
    STRAIGHTR,

    SLIGHTLY_RIGHT,

    RIGHT,

    SHARPLY_RIGHT,

    TURN_BACK,

    SHARPLY_LEFT,

    LEFT,

    SLIGHTLY_LEFT,

    LANE_LEFT,

    LANE_RIGHT,

    UNKNOWN
}
