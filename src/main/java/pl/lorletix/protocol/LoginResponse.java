/*
 * Describes a login reply: a Success flag, Reason, ActivationId, and Login, Password and Nick
 * strings.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ActivationResponseProto.
 */
public final class LoginResponse extends TableMessage implements LoginResponseOrBuilder {

	/**
	 * Shares its first three entries, names and types, with FacebookSignUpResponse's table.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Success", Boolean.class,
			"Reason", String.class,
			"ActivationId", Long.class,
			"Login", String.class,
			"Password", String.class,
			"Nick", String.class);

	private static final LoginResponse DEFAULT = new LoginResponse();

	private LoginResponse() {
		super(FIELDS);
	}

	public static LoginResponse getDefault() {
		return DEFAULT;
	}
}
