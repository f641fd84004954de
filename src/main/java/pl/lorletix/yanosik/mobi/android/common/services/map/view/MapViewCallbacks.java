/*
 * Callbacks for the stages of a map view's lifecycle: ready, updated, paused, resumed and refresh.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

public interface MapViewCallbacks {

    void onViewReady();

    void onViewUpdated();

    void onViewPaused();

    void onViewResumed();

    void onViewRefresh();
}
