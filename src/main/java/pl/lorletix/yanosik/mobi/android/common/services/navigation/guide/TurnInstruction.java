package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.NaviInfo;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * Bundles the sound, icon and text holders for one maneuver, all filled from a single NaviInfo in
 * the constructor.
 */
public class TurnInstruction {

    /** Sound resource ids for the maneuver. */
    public TurnVoicePlayer sign;

    /** Junction type and direction used to pick the guide icon. */
    public TurnIconResolver iconResolver;

    /** String resource ids for the maneuver. */
    public GuideTextBuilder voice;

    /** Roundabout exit number. */
    public int exitNumber;

    /**
     * distanceMetres only picks the distance sound and the phrase parts; everything else comes
     * from route.
     */
    public TurnInstruction(NaviInfo route, double distanceMetres) {
        this.sign = new TurnVoicePlayer();
        this.iconResolver = new TurnIconResolver();
        this.voice = new GuideTextBuilder();
        this.voice.currentPoint = route;

        // This value is the maneuver code, expected in 1..30 (see isValid); it drives both the
        // junction type and the direction.
        int code = route.getRemainingTime();

        applyType(code);
        applyDirection(code);

        // -------- Roundabout exit number (1..8) --------
        this.exitNumber = route.getDistance();
        // Outside 1..8 the exit sound is reset to 0, and voice.exitNumber keeps whatever value it
        // had before.
        if (exitNumber == 1) {
            sign.roundaboutExit = Sounds.first_exit;
            voice.exitNumber = StringResources.guide_first;
        } else if (exitNumber == 2) {
            sign.roundaboutExit = Sounds.second_exit;
            voice.exitNumber = StringResources.guide_second;
        } else if (exitNumber == 3) {
            sign.roundaboutExit = Sounds.third_exit;
            voice.exitNumber = StringResources.guide_third;
        } else if (exitNumber == 4) {
            sign.roundaboutExit = Sounds.fourth_exit;
            voice.exitNumber = StringResources.guide_fourth;
        } else if (exitNumber == 5) {
            sign.roundaboutExit = Sounds.fifth_exit;
            voice.exitNumber = StringResources.guide_fifth;
        } else if (exitNumber == 6) {
            sign.roundaboutExit = Sounds.sixth_exit;
            voice.exitNumber = StringResources.guide_sixth;
        } else if (exitNumber == 7) {
            sign.roundaboutExit = Sounds.seventh_exit;
            voice.exitNumber = StringResources.guide_seventh;
        } else if (exitNumber == 8) {
            sign.roundaboutExit = Sounds.eight_exit;
            voice.exitNumber = StringResources.guide_eight;
        } else {
            sign.roundaboutExit = 0;
        }

        // -------- Distance-to-maneuver sign sound --------
        double distance = distanceMetres >= 50 && distanceMetres < 100 ? 50 : (int) distanceMetres / 100 * 100;
        // From 50 up to 100 the distance is 50. Otherwise the cast binds before the division, so
        // metres are truncated and then floored to hundreds: 273.9 gives 273, then 200. Values
        // from 1100 up match no branch and leave distanceValue unchanged, e.g. 1450 floors to 1400.
        if (distance == 50.0) {
            sign.distanceValue = Sounds.d50;
        } else if (distance == 100.0) {
            sign.distanceValue = Sounds.d100;
        } else if (distance == 200.0) {
            sign.distanceValue = Sounds.d200;
        } else if (distance == 300.0) {
            sign.distanceValue = Sounds.d300;
        } else if (distance == 400.0) {
            sign.distanceValue = Sounds.d400;
        } else if (distance == 500.0) {
            sign.distanceValue = Sounds.d500;
        } else if (distance == 600.0) {
            sign.distanceValue = Sounds.d600;
        } else if (distance == 700.0) {
            sign.distanceValue = Sounds.d700;
        } else if (distance == 800.0) {
            sign.distanceValue = Sounds.d800;
        } else if (distance == 900.0) {
            sign.distanceValue = Sounds.d900;
        } else if (distance == 1000.0) {
            sign.distanceValue = Sounds.d1000;
        }

        // -------- Distance phrase parts --------
        DistanceMessageBuilder dmb = new DistanceMessageBuilder(distance);
        // The phrase parts use the floored distance, not distanceMetres, so they match the chosen
        // sound.
        sign.distanceParts = dmb.messageIds;
    }

    /**
     * Sets the junction type on the sound, icon and text holders from a navInfo code.
     */
    private void applyType(int code) {
        // The same JunctionType value goes to all three holders, so sound, icon and text agree on
        // the type.
        JunctionType type = typeOf(code);
        sign.junctionType = type;
        iconResolver.type = type;
        voice.junctionType = type;
    }

    /**
     * Sets the turn direction on the sound, icon and text holders from a navInfo code.
     */
    private void applyDirection(int code) {
        // -------- Turn / direction --------
        if (code == 1 || code == 9 || code == 23) {
            // go straight
            sign.turnAction = Sounds.straight;
            // Each direction appears once per block: CROSS code n, ROUNDABOUT n+8 and
            // TRAFFIC_LIGHT n+22. For example, straight is 1, 9 and 23, and right is 3, 11 and 25.
            iconResolver.direction = TurnDirection.STRAIGHTR;
            voice.direction = StringResources.guide_straight;
        } else if (code == 2 || code == 10 || code == 17 || code == 19 || code == 24) {
            // turn slightly right / ENTRY / EXIT
            sign.turnAction = Sounds.slightly_right;
            // ENTRY code 17 and EXIT code 19 land here, so their icons resolve to the
            // *_SLIGHTLY_RIGHT keys. Codes 18 and 20 go to the slight-left branch.
            iconResolver.direction = TurnDirection.SLIGHTLY_RIGHT;
            voice.direction = StringResources.guide_slightly_right;
        } else if (code == 3 || code == 11 || code == 25) {
            // turn right
            sign.turnAction = Sounds.right;
            iconResolver.direction = TurnDirection.RIGHT;
            voice.direction = StringResources.guide_right;
        } else if (code == 4 || code == 12 || code == 26) {
            // turn sharply right
            sign.turnAction = Sounds.sharply_right;
            iconResolver.direction = TurnDirection.SHARPLY_RIGHT;
            voice.direction = StringResources.guide_sharply_right;
        } else if (code == 5 || code == 13 || code == 27) {
            // turn back
            sign.turnAction = Sounds.turn_back;
            iconResolver.direction = TurnDirection.TURN_BACK;
            voice.direction = StringResources.guide_turn_back;
        } else if (code == 6 || code == 14 || code == 28) {
            // turn sharply left
            sign.turnAction = Sounds.sharply_left;
            iconResolver.direction = TurnDirection.SHARPLY_LEFT;
            voice.direction = StringResources.guide_sharply_left;
        } else if (code == 7 || code == 15 || code == 29) {
            // turn left
            sign.turnAction = Sounds.left;
            iconResolver.direction = TurnDirection.LEFT;
            voice.direction = StringResources.guide_left;
        } else if (code == 8 || code == 16 || code == 18 || code == 20 || code == 30) {
            // turn slightly left
            sign.turnAction = Sounds.slightly_left;
            iconResolver.direction = TurnDirection.SLIGHTLY_LEFT;
            voice.direction = StringResources.guide_slightly_left;
        } else if (code == 21) {
            // pull right
            sign.turnAction = Sounds.pull_right;
            iconResolver.direction = TurnDirection.LANE_RIGHT;
            voice.direction = StringResources.guide_pull_right;
        } else if (code == 22) {
            // pull left
            sign.turnAction = Sounds.pull_left;
            iconResolver.direction = TurnDirection.LANE_LEFT;
            voice.direction = StringResources.guide_pull_left;
        } else {
            // Unlisted codes such as 0 or 31 clear the sound and set UNKNOWN. voice.direction is
            // not touched and keeps any earlier value.
            sign.turnAction = 0;
            iconResolver.direction = TurnDirection.UNKNOWN;
        }
    }

    /**
     * Converts a raw navInfo code to a {@link JunctionType}.
     */
    public static JunctionType typeOf(int code) {
        // The ranges do not overlap, so branch order does not change the result. 0, negatives and
        // anything above 30 give UNKNOWN.
        if (code == 17 || code == 18) {
            // ENTRY
            return JunctionType.ENTRY;
        } else if (code == 19 || code == 20) {
            // EXIT
            return JunctionType.EXIT;
        } else if (code >= 9 && code <= 16) {
            // ROUNDABOUT
            return JunctionType.ROUNDABOUT;
        } else if (code >= 1 && code <= 8) {
            // CROSS
            return JunctionType.CROSS;
        } else if (code >= 23 && code <= 30) {
            // TRAFFIC_LIGHT
            return JunctionType.TRAFFIC_LIGHT;
        } else if (code == 21 || code == 22) {
            // LANE
            return JunctionType.LANE;
        } else {
            return JunctionType.UNKNOWN;
        }
    }

    /**
     * Returns false for a null info, for code 1 and for codes outside the 1..30 range.
     */
    public static boolean isValid(NaviInfo route) {
        // Code 1 is rejected while the other straight codes 9 and 23 pass, so the accepted set is
        // 2..30. Every accepted code maps to a type other than UNKNOWN.
        return route != null && !(route.getRemainingTime() == 1) && route.getRemainingTime() >= 1 && route.getRemainingTime() <= 30;
    }

}
