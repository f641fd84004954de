/*
 * Carries one search response to one tracks listener. The network listener creates one task per
 * registered listener and posts it through UiThread.post, so run later passes response.getTracks()
 * to that listener outside the list lock, and every listener receives the same response object.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSearchUserTracksResponseMessage;

class TracksDeliveryTask implements Runnable {
	final AutostopNetworkListener owner;
	private final AutostopTracksListener listener;
	private final AutostopSearchUserTracksResponseMessage response;

	TracksDeliveryTask(AutostopNetworkListener owner, AutostopTracksListener listener,
			AutostopSearchUserTracksResponseMessage response) {
		super();
		this.owner = owner;
		this.listener = listener;
		this.response = response;
	}

	@Override
	public void run() {
		listener.onTracksReceived(response.getTracks());
	}
}
