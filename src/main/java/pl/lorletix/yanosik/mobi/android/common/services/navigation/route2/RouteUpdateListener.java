/*
 * Callback invoked by the periodic route update timer.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route2;

public interface RouteUpdateListener {
    void onNeedOfUpdate();
}
