/*
 * Carries a ClientInfo in slot 1 and one GpsPositionProto in slot 2, numbered by their order in
 * FIELDS. Unlike in ProfileListRequestProto, the profile entry here is a single value, not an
 * array.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.AppPosition.
 */
public final class ProfileRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"profile", GpsPositionProto.class);

	private static final ProfileRequestProto DEFAULT = new ProfileRequestProto();

	private ProfileRequestProto() {
		super(FIELDS);
	}

	public static ProfileRequestProto getDefault() {
		return DEFAULT;
	}

	public static ProfileRequestProtoBuilder newBuilder() {
		return new ProfileRequestProtoBuilder(DEFAULT);
	}

	public static ProfileRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	/**
	 * Read as one value, not as a list, because FIELDS declares this entry as a single
	 * GpsPositionProto.
	 */
	public GpsPositionProto getProfile() {
		return get(2);
	}
}
