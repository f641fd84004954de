/*
 * Listeners register through AutostopService.addTracksListener, and TracksDeliveryTask passes each
 * search response's tracks to onTracksReceived.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;

public interface AutostopTracksListener {

	void onTracksReceived(List<AutostopRoute> tracks);

	void onTracksFailed();
}
