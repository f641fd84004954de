/*
 * Sign-up outcome: a Success flag, a Reason string, a long ActivationId, one Nickname and a
 * Nicknames string array.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.PortalActivationResponseProto.
 */
public final class SignUpResponse extends TableMessage implements SignUpResponseOrBuilder {

	/**
	 * Nicknames is the only repeated field here; Nickname beside it holds one single string.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Success", Boolean.class,
			"Reason", String.class,
			"ActivationId", Long.class,
			"Nickname", String.class,
			"Nicknames", String[].class);

	private static final SignUpResponse DEFAULT = new SignUpResponse();

	private SignUpResponse() {
		super(FIELDS);
	}

	public static SignUpResponse getDefault() {
		return DEFAULT;
	}
}
