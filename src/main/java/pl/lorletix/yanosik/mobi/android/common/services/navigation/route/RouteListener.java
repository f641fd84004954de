package pl.lorletix.yanosik.mobi.android.common.services.navigation.route;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;

/**
 * Receives the part of the route that falls inside the current bounds, and the callbacks
 * reporting progress, checkpoints, navigation state and status while a route is loaded.
 */
public interface RouteListener {
    void onRouteChanged(List<Checkpoint> checkpoints);

    void onProgress(int percentage);

    void onCheckpoints(List<Checkpoint> checkpoints);

    void onNaviState(NaviState state);

    void onRouteStatus(RouteStatus status);
}
