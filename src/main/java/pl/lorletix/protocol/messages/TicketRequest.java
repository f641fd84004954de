/*
 * Request message carrying only a ClientInfo as field 1. The private constructor makes DEFAULT the
 * sole instance created here; newBuilder and parseFrom start from it, and getDefault returns it
 * unchanged.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class TicketRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class);

	private static final TicketRequest DEFAULT = new TicketRequest();

	private TicketRequest() {
		super(FIELDS);
	}

	public static TicketRequest getDefault() {
		return DEFAULT;
	}

	public static TicketRequestBuilder newBuilder() {
		return new TicketRequestBuilder(DEFAULT);
	}

	public static TicketRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}
}
