/*
 * Defines an eight-field request, AppVersionId through Newsletter, that carries no
 * AppStartupRequest header, unlike most requests here.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.FacebookActivationRequest.
 */
public final class FacebookSignUpRequest extends TableMessage implements FacebookSignUpRequestOrBuilder {

	/**
	 * AppVersionId is the only Integer and Newsletter the only Boolean; the other six entries are
	 * Strings.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"AppVersionId", Integer.class,
			"UserAgent", String.class,
			"FacebookId", String.class,
			"UserEmail", String.class,
			"Nickname", String.class,
			"LanguageCode", String.class,
			"Manufacturer", String.class,
			"Newsletter", Boolean.class);

	private static final FacebookSignUpRequest DEFAULT = new FacebookSignUpRequest();

	private FacebookSignUpRequest() {
		super(FIELDS);
	}

	public static FacebookSignUpRequest getDefault() {
		return DEFAULT;
	}
}
