/*
 * Holds a single Integer field named Status. The private constructor hands FIELDS to TableMessage,
 * and getDefault always returns the shared DEFAULT, the only instance this class builds itself.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopSaveYanosikPhoneResponse.
 */
public final class PhoneStatus extends TableMessage implements PhoneStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final PhoneStatus DEFAULT = new PhoneStatus();

	private PhoneStatus() {
		super(FIELDS);
	}

	public static PhoneStatus getDefault() {
		return DEFAULT;
	}
}
