/*
 * Fills AutostopMyTracksRequest; setClientInfo writes index 1 and setCreandiId index 2, matching
 * the getters, each returning the builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopMyTracksRequestBuilder extends TableBuilder<AutostopMyTracksRequest, AutostopMyTracksRequestBuilder> {

	AutostopMyTracksRequestBuilder(AutostopMyTracksRequest start) {
		super(start);
	}

	public AutostopMyTracksRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public AutostopMyTracksRequestBuilder setCreandiId(long value) {
		return set(2, value);
	}
}
