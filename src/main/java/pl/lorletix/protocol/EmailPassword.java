/*
 * Defines a message pairing an AppStartupRequest header with Email, Password and a Newsletter
 * flag.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.UnregisteredRegisterRequestProto.
 */
public final class EmailPassword extends TableMessage implements EmailPasswordOrBuilder {

	/**
	 * Entries alternate name then type; Header's type is another message class, so this message
	 * nests one.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Email", String.class,
			"Password", String.class,
			"Newsletter", Boolean.class);

	private static final EmailPassword DEFAULT = new EmailPassword();

	private EmailPassword() {
		super(FIELDS);
	}

	public static EmailPassword getDefault() {
		return DEFAULT;
	}
}
