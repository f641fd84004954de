/*
 * Carries a reply holding a single integer status, read by position from the inherited field table
 * and created through parseFrom or the builder that newBuilder starts from the shared default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class AutostopTrackOfferAckResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Integer.class);

	/**
	 * FIELDS is declared above this line, so it is already set when this constructor passes it to
	 * the superclass.
	 */
	private static final AutostopTrackOfferAckResponse DEFAULT = new AutostopTrackOfferAckResponse();

	private AutostopTrackOfferAckResponse() {
		super(FIELDS);
	}

	public static AutostopTrackOfferAckResponse getDefault() {
		return DEFAULT;
	}

	public static AutostopTrackOfferAckResponseBuilder newBuilder() {
		return new AutostopTrackOfferAckResponseBuilder(DEFAULT);
	}

	public static AutostopTrackOfferAckResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getStatus() {
		return get(1);
	}
}
