/*
 * Card unregistration reply with a boolean status at field 1 and a reason string at field 2, the
 * same two-entry layout as the registration reply. The DEFAULT instance is the template for both
 * parseFrom and newBuilder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.CardOperationStatus.
 */
public final class OrlenVitayUnRegisterCardResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Boolean.class,
			"reason", String.class);

	/**
	 * Shared instance returned by every getDefault call and passed to parse.
	 */
	private static final OrlenVitayUnRegisterCardResponseProto DEFAULT = new OrlenVitayUnRegisterCardResponseProto();

	private OrlenVitayUnRegisterCardResponseProto() {
		super(FIELDS);
	}

	public static OrlenVitayUnRegisterCardResponseProto getDefault() {
		return DEFAULT;
	}

	public static OrlenVitayUnRegisterCardResponseProtoBuilder newBuilder() {
		return new OrlenVitayUnRegisterCardResponseProtoBuilder(DEFAULT);
	}

	public static OrlenVitayUnRegisterCardResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getStatus() {
		return get(1);
	}

	public String getReason() {
		return get(2);
	}
}
