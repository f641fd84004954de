/*
 * Fills AutostopSearchUserTracksRequest; setters write indices 1 to 3, matching the getters.
 * setSearchTrack stores one whole ProtoAutostopRoute under index 3 through set, not add.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopSearchUserTracksRequestBuilder extends TableBuilder<AutostopSearchUserTracksRequest, AutostopSearchUserTracksRequestBuilder> {

	AutostopSearchUserTracksRequestBuilder(AutostopSearchUserTracksRequest start) {
		super(start);
	}

	public AutostopSearchUserTracksRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public AutostopSearchUserTracksRequestBuilder setCreandiId(long value) {
		return set(2, value);
	}

	public AutostopSearchUserTracksRequestBuilder setSearchTrack(ProtoAutostopRoute value) {
		return set(3, value);
	}
}
