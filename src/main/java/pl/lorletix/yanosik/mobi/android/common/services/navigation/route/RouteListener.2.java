package pl.lorletix.yanosik.mobi.android.common.services.navigation.route;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;

/**
 * Callbacks reporting progress, checkpoints, navigation state and status while a route is loaded.
 */
public interface RouteListener {
    void onProgress(int percentage);

    void onCheckpoints(List<Checkpoint> checkpoints);

    void onNaviState(NaviState state);

    void onRouteStatus(RouteStatus status);
}
