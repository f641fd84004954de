/*
 * Declares a Boolean Success, a String Reason and a Long ActivationId; unlike most request types
 * here it has no nested header, and its single DEFAULT is built once during class initialization.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.FlotisActivationResponse.
 */
public final class ActivationResponse extends TableMessage implements ActivationResponseOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Success", Boolean.class,
			"Reason", String.class,
			"ActivationId", Long.class);

	private static final ActivationResponse DEFAULT = new ActivationResponse();

	private ActivationResponse() {
		super(FIELDS);
	}

	public static ActivationResponse getDefault() {
		return DEFAULT;
	}
}
