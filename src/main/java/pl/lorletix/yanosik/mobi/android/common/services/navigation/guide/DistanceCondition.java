/*
 * Tests a distance against a fixed threshold in one comparison mode; the route point argument is
 * ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.NaviInfo;

public class DistanceCondition implements RouteCondition {

    private ComparisonType comparison;
    private double threshold;

    public DistanceCondition(ComparisonType comparison, double threshold) {
        this.comparison = comparison;
        this.threshold = threshold;
    }

    @Override
    public boolean matches(NaviInfo point, double distance) {
        // LESS_THAT is inclusive and MORE_THAT strict, so with threshold 500 a distance of exactly
        // 500 matches only LESS_THAT; NONE or a null mode returns false.
        if (comparison == ComparisonType.LESS_THAT) {
            return distance <= threshold;
        } else if (comparison == ComparisonType.MORE_THAT) {
            return distance > threshold;
        }
        return false;
    }
}
