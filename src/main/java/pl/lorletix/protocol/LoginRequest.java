/*
 * Defines a nine-field login request, AppVersionId through Nick, that has no AppStartupRequest
 * header.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class LoginRequest extends TableMessage implements LoginRequestOrBuilder {

	/**
	 * Only AppVersionId is Integer; the other eight entries, including both login and password
	 * pairs, are Strings.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"AppVersionId", Integer.class,
			"UserAgent", String.class,
			"LanguageCode", String.class,
			"Login", String.class,
			"Password", String.class,
			"ReferenceCode", String.class,
			"PortalLogin", String.class,
			"PortalPassword", String.class,
			"Nick", String.class);

	private static final LoginRequest DEFAULT = new LoginRequest();

	private LoginRequest() {
		super(FIELDS);
	}

	public static LoginRequest getDefault() {
		return DEFAULT;
	}
}
