/*
 * Fills in the four fields of an AutostopTrackOfferConfirmRequest by number, starting from the
 * shared default that newBuilder hands over. The numbers 1 to 4 here must match the getters, or a
 * value set under one name is read back under another.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopTrackOfferConfirmRequestBuilder extends TableBuilder<AutostopTrackOfferConfirmRequest, AutostopTrackOfferConfirmRequestBuilder> {

	AutostopTrackOfferConfirmRequestBuilder(AutostopTrackOfferConfirmRequest start) {
		super(start);
	}

	public AutostopTrackOfferConfirmRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public AutostopTrackOfferConfirmRequestBuilder setCreandiId(long value) {
		return set(2, value);
	}

	public AutostopTrackOfferConfirmRequestBuilder setTrackOfferId(long value) {
		return set(3, value);
	}

	public AutostopTrackOfferConfirmRequestBuilder setConfirm(boolean value) {
		return set(4, value);
	}
}
