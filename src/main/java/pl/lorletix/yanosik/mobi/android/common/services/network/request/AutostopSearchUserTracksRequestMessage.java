/*
 * Builds a search request for user autostop tracks. createProtobufObject always sends client info
 * and the creandiId value, and adds a search track only when one was set through setSearchTrack.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.AutostopSearchUserTracksRequest;
import pl.lorletix.protocol.messages.AutostopSearchUserTracksRequestBuilder;
import pl.lorletix.protocol.messages.AutostopTrack;
import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class AutostopSearchUserTracksRequestMessage extends RequestMessage {
	private long creandiId;
	private AutostopRoute searchTrack;

	@Override
	public dz createProtobufObject() {
		AutostopSearchUserTracksRequestBuilder builder = AutostopSearchUserTracksRequest.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		builder.setCreandiId(creandiId);
		// Without a search track the field is left out of the message entirely. When a track is
		// present, the route converts itself to the protocol track through its own
		// createProtobufObject.
		if (searchTrack != null) {
			builder.setSearchTrack((AutostopTrack) searchTrack.createProtobufObject());
		}
		return builder.build();
	}

	public void setSearchTrack(AutostopRoute searchTrack) {
		this.searchTrack = searchTrack;
	}

	@Override
	public String toString() {
		return "AutostopSearchUserTracksRequestMessage [creandiId=" + creandiId + ", searchTrack=" + searchTrack + "]";
	}
}
