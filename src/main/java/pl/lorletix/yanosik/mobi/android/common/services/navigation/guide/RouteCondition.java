package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.NaviInfo;

/**
 * Test a GuideRule applies to one route point and its distance.
 */
public interface RouteCondition {
    boolean matches(NaviInfo point, double distance);
}
