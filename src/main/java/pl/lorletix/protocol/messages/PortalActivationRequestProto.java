/*
 * Account activation request with nine entries: app version id, user agent, login, password, a
 * signIn flag, nickname, language code, OS version and a newsletter flag, each read by its 1-based
 * position. parseFrom decodes bytes against the shared DEFAULT, and newBuilder starts a builder
 * from it.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.SignUpRequest.
 */
public final class PortalActivationRequestProto extends TableMessage {

	/**
	 * signIn and newsletter are the only Boolean entries and appVersionId is the only Integer,
	 * while the rest are String. The getter return types follow that split.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"appVersionId", Integer.class,
			"userAgent", String.class,
			"login", String.class,
			"password", String.class,
			"signIn", Boolean.class,
			"nickname", String.class,
			"languageCode", String.class,
			"osVersion", String.class,
			"newsletter", Boolean.class);

	private static final PortalActivationRequestProto DEFAULT = new PortalActivationRequestProto();

	private PortalActivationRequestProto() {
		super(FIELDS);
	}

	public static PortalActivationRequestProto getDefault() {
		return DEFAULT;
	}

	public static PortalActivationRequestProtoBuilder newBuilder() {
		return new PortalActivationRequestProtoBuilder(DEFAULT);
	}

	public static PortalActivationRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getAppVersionId() {
		return get(1);
	}

	public String getUserAgent() {
		return get(2);
	}

	public String getLogin() {
		return get(3);
	}

	public String getPassword() {
		return get(4);
	}

	public boolean getSignIn() {
		return get(5);
	}

	public String getNickname() {
		return get(6);
	}

	public String getLanguageCode() {
		return get(7);
	}

	public String getOsVersion() {
		return get(8);
	}

	public boolean getNewsletter() {
		return get(9);
	}
}
