/*
 * Defines a single-field reply carrying an integer status at index 1. newBuilder and parseFrom
 * both start from the shared DEFAULT, so it is declared after FIELDS, whose table the constructor
 * passes to super.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.PhoneStatus.
 */
public final class AutostopSaveYanosikPhoneResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Integer.class);

	private static final AutostopSaveYanosikPhoneResponse DEFAULT = new AutostopSaveYanosikPhoneResponse();

	private AutostopSaveYanosikPhoneResponse() {
		super(FIELDS);
	}

	public static AutostopSaveYanosikPhoneResponse getDefault() {
		return DEFAULT;
	}

	public static AutostopSaveYanosikPhoneResponseBuilder newBuilder() {
		return new AutostopSaveYanosikPhoneResponseBuilder(DEFAULT);
	}

	public static AutostopSaveYanosikPhoneResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getStatus() {
		return get(1);
	}
}
