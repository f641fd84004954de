/*
 * One announcement rule: three condition lists that must all hold, the announcement types to emit
 * when they do, extra types to suppress in later rules, and how often the rule may fire.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import java.util.ArrayList;
import java.util.List;

public class GuideRule {

    public List<RouteCondition> firstConditions = new ArrayList<>();

    public List<RouteCondition> secondConditions = new ArrayList<>();

    public List<RouteCondition> thirdConditions = new ArrayList<>();

    public List<AnnouncementInfoType> actions = new ArrayList<>();

    public List<AnnouncementInfoType> additionalActions = new ArrayList<>();

    public UpdateFrequency repeatMode = UpdateFrequency.ONCE;

    /**
     * Every condition in every list must pass, and an empty list passes, so a rule with no
     * conditions always matches.
     */
    public boolean matches(RouteDistances distances) {
        for (RouteCondition def : firstConditions) {
            if (!(def.matches(distances.firstPoint, distances.distanceToFirst))) {
                return false;
            }
        }
        for (RouteCondition def : secondConditions) {
            if (!(def.matches(distances.secondPoint, distances.distanceToSecond))) {
                return false;
            }
        }
        // The third list pairs the turn after next with distanceFirstToSecond, the gap between the
        // two coming turns, not a distance from the driver.
        for (RouteCondition srd : thirdConditions) {
            if (!(srd.matches(distances.thirdPoint, distances.distanceFirstToSecond))) {
                return false;
            }
        }
        return true;
    }
}
