/*
 * A three-field message: a Long Id with Nick and Phone strings, plus a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoAutostopPlanningUser.
 */
public final class IdNickPhone extends TableMessage implements IdNickPhoneOrBuilder {

	/**
	 * Id is Long, unlike the Integer status fields elsewhere, so values beyond int range fit.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Id", Long.class,
			"Nick", String.class,
			"Phone", String.class);

	private static final IdNickPhone DEFAULT = new IdNickPhone();

	private IdNickPhone() {
		super(FIELDS);
	}

	public static IdNickPhone getDefault() {
		return DEFAULT;
	}
}
