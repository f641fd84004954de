/*
 * Phases of route handling reported to route listeners.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route2;

public enum  RouteStatus {
    NONE,
    WAITING,
    NEW_ROUTE,
    DETAILS,
    UPDATE
}
