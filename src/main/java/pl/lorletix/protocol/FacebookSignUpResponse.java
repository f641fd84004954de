/*
 * Describes a sign-up reply: a Success flag, Reason, ActivationId, Nickname and a Nicknames string
 * array.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.FacebookActivationResponse.
 */
public final class FacebookSignUpResponse extends TableMessage implements FacebookSignUpResponseOrBuilder {

	/**
	 * Nicknames is typed String[], so it holds many values where Nickname holds one.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Success", Boolean.class,
			"Reason", String.class,
			"ActivationId", Long.class,
			"Nickname", String.class,
			"Nicknames", String[].class);

	/**
	 * Initialized after FIELDS, which the constructor passes to TableMessage.
	 */
	private static final FacebookSignUpResponse DEFAULT = new FacebookSignUpResponse();

	private FacebookSignUpResponse() {
		super(FIELDS);
	}

	public static FacebookSignUpResponse getDefault() {
		return DEFAULT;
	}
}
