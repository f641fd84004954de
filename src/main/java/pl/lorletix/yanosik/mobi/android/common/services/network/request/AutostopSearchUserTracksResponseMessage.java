/*
 * Decodes the search reply into a status and a list of AutostopRoute models, one per returned
 * track, kept in reply order.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.AutostopSearchUserTracksResponse;
import pl.lorletix.protocol.messages.AutostopTrack;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;

public class AutostopSearchUserTracksResponseMessage extends NetworkMessage {
	private int status;
	private List<AutostopRoute> tracks;

	@Override
	public void decode(byte[] message) throws dw {
		AutostopSearchUserTracksResponse response = AutostopSearchUserTracksResponse.parseFrom(message);
		status = response.getStatus();

		// A reply with no tracks yields an empty list. Before any decode the field is null, and
		// each decode builds a new list.
		tracks = new ArrayList<AutostopRoute>(response.getTracksCount());
		for (AutostopTrack autostopTrack : response.getTracksList()) {
			tracks.add(new AutostopRoute(autostopTrack));
		}
	}

	/**
	 * Hands out the stored list itself, not a copy.
	 */
	public List<AutostopRoute> getTracks() {
		return tracks;
	}

	@Override
	public String toString() {
		return "AutostopSearchUserTracksResponseMessage [status=" + status + ", tracks=" + tracks + "]";
	}
}
