/*
 * Sets the three fields of an AutostopTrackOfferRequest by the same numbers its getters read,
 * beginning from the default message newBuilder gives; every setter returns this builder so calls
 * can chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopTrackOfferRequestBuilder extends TableBuilder<AutostopTrackOfferRequest, AutostopTrackOfferRequestBuilder> {

	AutostopTrackOfferRequestBuilder(AutostopTrackOfferRequest start) {
		super(start);
	}

	public AutostopTrackOfferRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public AutostopTrackOfferRequestBuilder setCreandiId(long value) {
		return set(2, value);
	}

	public AutostopTrackOfferRequestBuilder setTrackId(long value) {
		return set(3, value);
	}
}
