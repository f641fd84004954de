package pl.lorletix.yanosik.mobi.android.common.services.navigation.route;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;

/**
 * Receives the part of the route that falls inside the current bounds.
 */
public interface RouteListener {
    void onRouteChanged(List<Checkpoint> checkpoints);
}
