/*
 * Carries an AppStartupRequest header, a FacebookId string, an Email string and a Newsletter flag.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.UnregisteredRegisterFacebookRequestProto.
 */
public final class FacebookEmail extends TableMessage implements FacebookEmailOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"FacebookId", String.class,
			"Email", String.class,
			"Newsletter", Boolean.class);

	private static final FacebookEmail DEFAULT = new FacebookEmail();

	private FacebookEmail() {
		super(FIELDS);
	}

	/**
	 * Returns the same instance on every call, created once during class initialization.
	 */
	public static FacebookEmail getDefault() {
		return DEFAULT;
	}
}
