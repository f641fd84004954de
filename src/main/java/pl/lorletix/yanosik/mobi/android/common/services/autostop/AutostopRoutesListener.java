/*
 * Callback for the outcome of a routes request: the received route list, or a failure with no
 * details.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import java.util.List;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;

public interface AutostopRoutesListener {
    void onRoutesFailed();

    void onRoutesReceived(List<AutostopRoute> list);
}
