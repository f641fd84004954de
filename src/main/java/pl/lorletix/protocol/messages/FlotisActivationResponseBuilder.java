/*
 * Builds FlotisActivationResponse: setSuccess, setReason and setActivationId write fields 1, 2 and
 * 3, matching the order the message's table declares them in.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class FlotisActivationResponseBuilder extends TableBuilder<FlotisActivationResponse, FlotisActivationResponseBuilder> {

	FlotisActivationResponseBuilder(FlotisActivationResponse start) {
		super(start);
	}

	public FlotisActivationResponseBuilder setSuccess(boolean value) {
		return set(1, value);
	}

	public FlotisActivationResponseBuilder setReason(String value) {
		return set(2, value);
	}

	public FlotisActivationResponseBuilder setActivationId(long value) {
		return set(3, value);
	}
}
