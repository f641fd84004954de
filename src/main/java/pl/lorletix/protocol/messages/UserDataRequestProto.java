/*
 * Request of client info (1) and a GPS position (2), numbered in the order FIELDS lists them. Its
 * field list matches UpdateUserRequestProto and UserPositionRequestProto. newBuilder and parseFrom
 * both start from the one DEFAULT instance, and unparsable bytes are thrown as dw.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.ReportPosition.
 */
public final class UserDataRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"position", GpsPositionProto.class);

	private static final UserDataRequestProto DEFAULT = new UserDataRequestProto();

	private UserDataRequestProto() {
		super(FIELDS);
	}

	public static UserDataRequestProto getDefault() {
		return DEFAULT;
	}

	public static UserDataRequestProtoBuilder newBuilder() {
		return new UserDataRequestProtoBuilder(DEFAULT);
	}

	public static UserDataRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public GpsPositionProto getPosition() {
		return get(2);
	}
}
