/*
 * Sign-up request carrying app version, user agent, Facebook id, email, nickname, language code,
 * device model and a newsletter flag. One shared default instance backs newBuilder and parseFrom,
 * and each getter reads the entry at its 1-based table position.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.FacebookSignUpRequest.
 */
public final class FacebookActivationRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"appVersionId", Integer.class,
			"userAgent", String.class,
			"facebookId", String.class,
			"userEmail", String.class,
			"nickname", String.class,
			"languageCode", String.class,
			"deviceModel", String.class,
			"newsletter", Boolean.class);

	/**
	 * Must follow FIELDS: the private constructor passes the table up, and static fields
	 * initialize in text order.
	 */
	private static final FacebookActivationRequest DEFAULT = new FacebookActivationRequest();

	private FacebookActivationRequest() {
		super(FIELDS);
	}

	public static FacebookActivationRequest getDefault() {
		return DEFAULT;
	}

	public static FacebookActivationRequestBuilder newBuilder() {
		return new FacebookActivationRequestBuilder(DEFAULT);
	}

	public static FacebookActivationRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getAppVersionId() {
		return get(1);
	}

	public String getUserAgent() {
		return get(2);
	}

	public String getFacebookId() {
		return get(3);
	}

	public String getUserEmail() {
		return get(4);
	}

	public String getNickname() {
		return get(5);
	}

	public String getLanguageCode() {
		return get(6);
	}

	public String getDeviceModel() {
		return get(7);
	}

	/**
	 * Boolean entry at position 8, returned unboxed as a primitive.
	 */
	public boolean getNewsletter() {
		return get(8);
	}
}
