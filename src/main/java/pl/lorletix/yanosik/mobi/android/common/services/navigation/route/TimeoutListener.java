/*
 * Called from the timer's thread when a started RouteTimer's delay elapses.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route;

public interface TimeoutListener {
    void onTimeout();
}
