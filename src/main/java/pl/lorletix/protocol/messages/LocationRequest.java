/*
 * Carries client info, a name, a description and a CoordinatesProto position at table positions 1
 * to 4. The getters here read them, and LocationRequestBuilder writes them.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class LocationRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"name", String.class,
			"description", String.class,
			"position", CoordinatesProto.class);

	private static final LocationRequest DEFAULT = new LocationRequest();

	private LocationRequest() {
		super(FIELDS);
	}

	public static LocationRequest getDefault() {
		return DEFAULT;
	}

	public static LocationRequestBuilder newBuilder() {
		return new LocationRequestBuilder(DEFAULT);
	}

	public static LocationRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getName() {
		return get(2);
	}

	public String getDescription() {
		return get(3);
	}

	/**
	 * The position is a nested message read whole from entry 4, not split into separate coordinate
	 * fields.
	 */
	public CoordinatesProto getPosition() {
		return get(4);
	}
}
