/*
 * Kinds of navigation event carried in NaviInfo; NONE means no event is pending.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.info;

public enum NaviEventType {
    NONE, RECALCULATE, NEW_ROUTE, END_NAVI
}
