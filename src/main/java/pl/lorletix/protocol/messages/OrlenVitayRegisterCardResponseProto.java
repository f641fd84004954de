/*
 * Card registration reply carrying a boolean status and a reason string as fields 1 and 2, in
 * FIELDS order. parseFrom decodes bytes against the single DEFAULT instance and newBuilder starts
 * from it; the constructor is private, and its one call is the DEFAULT initializer.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.CardStatus.
 */
public final class OrlenVitayRegisterCardResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Boolean.class,
			"reason", String.class);

	private static final OrlenVitayRegisterCardResponseProto DEFAULT = new OrlenVitayRegisterCardResponseProto();

	private OrlenVitayRegisterCardResponseProto() {
		super(FIELDS);
	}

	public static OrlenVitayRegisterCardResponseProto getDefault() {
		return DEFAULT;
	}

	public static OrlenVitayRegisterCardResponseProtoBuilder newBuilder() {
		return new OrlenVitayRegisterCardResponseProtoBuilder(DEFAULT);
	}

	public static OrlenVitayRegisterCardResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getStatus() {
		return get(1);
	}

	public String getReason() {
		return get(2);
	}
}
