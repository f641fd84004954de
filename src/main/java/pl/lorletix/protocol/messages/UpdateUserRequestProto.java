/*
 * Request of two fields, client info (1) and a GPS position (2), numbered in the order FIELDS
 * lists them; UserDataRequestProto and UserPositionRequestProto declare the same field list.
 * DEFAULT is the base for newBuilder and parseFrom and is what getDefault returns.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.PositionHeader.
 */
public final class UpdateUserRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"position", GpsPositionProto.class);

	private static final UpdateUserRequestProto DEFAULT = new UpdateUserRequestProto();

	private UpdateUserRequestProto() {
		super(FIELDS);
	}

	public static UpdateUserRequestProto getDefault() {
		return DEFAULT;
	}

	public static UpdateUserRequestProtoBuilder newBuilder() {
		return new UpdateUserRequestProtoBuilder(DEFAULT);
	}

	public static UpdateUserRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public GpsPositionProto getPosition() {
		return get(2);
	}
}
