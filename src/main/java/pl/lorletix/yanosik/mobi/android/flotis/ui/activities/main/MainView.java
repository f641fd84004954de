/*
 * Callback through which MainMenuController's primary action reaches the activity.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

public interface MainView {
    void resetMapView();
}
