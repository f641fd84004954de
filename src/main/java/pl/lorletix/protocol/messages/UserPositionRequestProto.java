/*
 * Request of client info (1) and a GPS position (2), numbered in the order FIELDS lists them. It
 * has the same field list as UpdateUserRequestProto and UserDataRequestProto. The single DEFAULT
 * instance seeds newBuilder and parseFrom and is returned by getDefault.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.CheckPosition.
 */
public final class UserPositionRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"position", GpsPositionProto.class);

	private static final UserPositionRequestProto DEFAULT = new UserPositionRequestProto();

	private UserPositionRequestProto() {
		super(FIELDS);
	}

	public static UserPositionRequestProto getDefault() {
		return DEFAULT;
	}

	public static UserPositionRequestProtoBuilder newBuilder() {
		return new UserPositionRequestProtoBuilder(DEFAULT);
	}

	public static UserPositionRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public GpsPositionProto getPosition() {
		return get(2);
	}
}
