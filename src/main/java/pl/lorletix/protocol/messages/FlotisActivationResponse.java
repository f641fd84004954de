/*
 * Activation reply holding a success flag, a reason string and a long activation id, in that
 * order. Getters read positions 1 to 3, and getDefault, newBuilder and parseFrom all share the one
 * static default instance.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.ActivationResponse.
 */
public final class FlotisActivationResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"success", Boolean.class,
			"reason", String.class,
			"activationId", Long.class);

	private static final FlotisActivationResponse DEFAULT = new FlotisActivationResponse();

	private FlotisActivationResponse() {
		super(FIELDS);
	}

	public static FlotisActivationResponse getDefault() {
		return DEFAULT;
	}

	public static FlotisActivationResponseBuilder newBuilder() {
		return new FlotisActivationResponseBuilder(DEFAULT);
	}

	public static FlotisActivationResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getSuccess() {
		return get(1);
	}

	public String getReason() {
		return get(2);
	}

	/**
	 * Returns the Long entry unboxed to a primitive long.
	 */
	public long getActivationId() {
		return get(3);
	}
}
