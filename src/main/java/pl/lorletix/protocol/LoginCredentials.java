/*
 * Carries an AppStartupRequest header plus Login and Password strings, with a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class LoginCredentials extends TableMessage implements LoginCredentialsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Login", String.class,
			"Password", String.class);

	private static final LoginCredentials DEFAULT = new LoginCredentials();

	private LoginCredentials() {
		super(FIELDS);
	}

	/**
	 * Returns the single instance; the private constructor allows no other.
	 */
	public static LoginCredentials getDefault() {
		return DEFAULT;
	}
}
