/*
 * Sets the single status field, number 1, on a builder started from the message given, and returns
 * the builder so calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopTrackOfferAckResponseBuilder extends TableBuilder<AutostopTrackOfferAckResponse, AutostopTrackOfferAckResponseBuilder> {

	AutostopTrackOfferAckResponseBuilder(AutostopTrackOfferAckResponse start) {
		super(start);
	}

	public AutostopTrackOfferAckResponseBuilder setStatus(int value) {
		return set(1, value);
	}
}
