/*
 * Carries a single confirmed flag as field 1, read by position from the inherited field table.
 * Instances come from parseFrom or from a builder, both starting at the shared default made when
 * the class loads.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class ConfirmationResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"confirmed", Boolean.class);

	private static final ConfirmationResponseProto DEFAULT = new ConfirmationResponseProto();

	private ConfirmationResponseProto() {
		super(FIELDS);
	}

	public static ConfirmationResponseProto getDefault() {
		return DEFAULT;
	}

	public static ConfirmationResponseProtoBuilder newBuilder() {
		return new ConfirmationResponseProtoBuilder(DEFAULT);
	}

	public static ConfirmationResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getConfirmed() {
		return get(1);
	}
}
