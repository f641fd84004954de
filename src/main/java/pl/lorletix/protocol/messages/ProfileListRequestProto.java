/*
 * Holds a request with a ClientInfo, a repeated list of GPS positions and a flag. Each value sits
 * in the slot numbered by its position in FIELDS, and DEFAULT is handed to both parse and the
 * builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

public final class ProfileListRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"profile", GpsPositionProto[].class,
			"sendFlag", Boolean.class);

	private static final ProfileListRequestProto DEFAULT = new ProfileListRequestProto();

	private ProfileListRequestProto() {
		super(FIELDS);
	}

	public static ProfileListRequestProto getDefault() {
		return DEFAULT;
	}

	public static ProfileListRequestProtoBuilder newBuilder() {
		return new ProfileListRequestProtoBuilder(DEFAULT);
	}

	public static ProfileListRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	/**
	 * get takes its element type from this declaration, which matches the GpsPositionProto[]
	 * entry.
	 */
	public List<GpsPositionProto> getProfileList() {
		return get(2);
	}

	public boolean getSendFlag() {
		return get(3);
	}
}
