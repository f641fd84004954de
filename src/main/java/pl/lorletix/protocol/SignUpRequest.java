/*
 * Sign-up request of app version and user agent, Login and Password strings, nickname, language
 * and manufacturer text, plus two booleans, SignIn and Newsletter.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.PortalActivationRequestProto.
 */
public final class SignUpRequest extends TableMessage implements SignUpRequestOrBuilder {

	/**
	 * Nine scalar fields in this order; none refers to another protocol class, so SignUpRequest
	 * stands alone.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"AppVersionId", Integer.class,
			"UserAgent", String.class,
			"Login", String.class,
			"Password", String.class,
			"SignIn", Boolean.class,
			"Nickname", String.class,
			"LanguageCode", String.class,
			"Manufacturer", String.class,
			"Newsletter", Boolean.class);

	private static final SignUpRequest DEFAULT = new SignUpRequest();

	private SignUpRequest() {
		super(FIELDS);
	}

	public static SignUpRequest getDefault() {
		return DEFAULT;
	}
}
