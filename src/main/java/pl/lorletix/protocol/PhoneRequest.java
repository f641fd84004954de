/*
 * A request with an AppStartupRequest header and a Phone string, exposed through a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopSaveYanosikPhoneRequest.
 */
public final class PhoneRequest extends TableMessage implements PhoneRequestOrBuilder {

	/**
	 * Phone is a String, as in DriverInfo and IdNickPhone.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Phone", String.class);

	private static final PhoneRequest DEFAULT = new PhoneRequest();

	private PhoneRequest() {
		super(FIELDS);
	}

	public static PhoneRequest getDefault() {
		return DEFAULT;
	}
}
