/*
 * Carries an AppStartupRequest Header followed by Login, Password and Email strings. The private
 * constructor leaves DEFAULT, returned by getDefault, as the only instance made here.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class RegisterRequest extends TableMessage implements RegisterRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Login", String.class,
			"Password", String.class,
			"Email", String.class);

	private static final RegisterRequest DEFAULT = new RegisterRequest();

	private RegisterRequest() {
		super(FIELDS);
	}

	public static RegisterRequest getDefault() {
		return DEFAULT;
	}
}
