/*
 * Callbacks that NavigationManager and its arrival timer deliver to interested parties.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

public interface NavigationListener {

    void onArrivalTimeout();

    void onRoadInfo(RoadInfo roadInfo);

    void onEvent(int resId);

}
