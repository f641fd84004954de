/*
 * Decodes the reply that lists the user's autostop tracks into a status and a list of
 * AutostopRoute models, one per track, in reply order.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.AutostopMyTracksResponse;
import pl.lorletix.protocol.messages.AutostopTrack;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;

public class AutostopMyTracksResponseMessage extends NetworkMessage {
	private int status;
	private List<AutostopRoute> tracks;

	@Override
	public void decode(byte[] message) throws dw {
		AutostopMyTracksResponse response = AutostopMyTracksResponse.parseFrom(message);
		status = response.getStatus();

		// The list is rebuilt on each decode, so decoding again replaces it rather than extending
		// it; it is null until decode runs.
		tracks = new ArrayList<AutostopRoute>(response.getTracksCount());
		for (AutostopTrack AutostopTrack : response.getTracksList()) {
			tracks.add(new AutostopRoute(AutostopTrack));
		}
	}

	/**
	 * Returns the stored list itself, so a caller that modifies it changes this message's
	 * contents.
	 */
	public List<AutostopRoute> getTracks() {
		return tracks;
	}

	@Override
	public String toString() {
		return "AutostopMyTracksResponseMessage [status=" + status + ", tracks=" + tracks + "]";
	}
}
