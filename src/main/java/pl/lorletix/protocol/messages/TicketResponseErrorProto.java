/*
 * Error message of three fields numbered in the order FIELDS lists them: an integer code (1), an
 * error type (2) and an error text (3). The one DEFAULT instance seeds both newBuilder and
 * parseFrom and is what getDefault returns.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.ErrorMessage.
 */
public final class TicketResponseErrorProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"messageCode", Integer.class,
			"errorType", String.class,
			"errorMessage", String.class);

	private static final TicketResponseErrorProto DEFAULT = new TicketResponseErrorProto();

	private TicketResponseErrorProto() {
		super(FIELDS);
	}

	public static TicketResponseErrorProto getDefault() {
		return DEFAULT;
	}

	public static TicketResponseErrorProtoBuilder newBuilder() {
		return new TicketResponseErrorProtoBuilder(DEFAULT);
	}

	public static TicketResponseErrorProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Field 1 is declared Integer in FIELDS, so the boxed value from get is unboxed to int here.
	 */
	public int getMessageCode() {
		return get(1);
	}

	public String getErrorType() {
		return get(2);
	}

	public String getErrorMessage() {
		return get(3);
	}
}
