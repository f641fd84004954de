/*
 * Carries only the client info at position 1; getDefault, newBuilder and parseFrom all work from
 * the single static default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class LogoutRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class);

	/**
	 * Follows FIELDS so the constructor sees the table; moving it above would pass an unset field.
	 */
	private static final LogoutRequestProto DEFAULT = new LogoutRequestProto();

	private LogoutRequestProto() {
		super(FIELDS);
	}

	public static LogoutRequestProto getDefault() {
		return DEFAULT;
	}

	public static LogoutRequestProtoBuilder newBuilder() {
		return new LogoutRequestProtoBuilder(DEFAULT);
	}

	public static LogoutRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}
}
