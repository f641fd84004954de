/*
 * A point-of-interest action report: the client info, a GPS position, three integer codes, the poi
 * id, two flags and a nick, in fields 1 to 9. The shared DEFAULT backs getDefault, newBuilder and
 * parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.UserAction.
 */
public final class ReportPoiActionRequestProto extends TableMessage {

	/**
	 * Order defines the indices 1 to 9 read by the getters. Each Java type here matches its
	 * getter's return: Long for getPoiId, Boolean for the two flags.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"position", GpsPositionProto.class,
			"actionType", Integer.class,
			"poiType", Integer.class,
			"undercoverModel", Integer.class,
			"poiId", Long.class,
			"stationary", Boolean.class,
			"orlenUser", Boolean.class,
			"nick", String.class);

	/**
	 * Kept after FIELDS, because the constructor passes FIELDS and static initializers run top to
	 * bottom.
	 */
	private static final ReportPoiActionRequestProto DEFAULT = new ReportPoiActionRequestProto();

	private ReportPoiActionRequestProto() {
		super(FIELDS);
	}

	public static ReportPoiActionRequestProto getDefault() {
		return DEFAULT;
	}

	public static ReportPoiActionRequestProtoBuilder newBuilder() {
		return new ReportPoiActionRequestProtoBuilder(DEFAULT);
	}

	public static ReportPoiActionRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public GpsPositionProto getPosition() {
		return get(2);
	}

	public int getActionType() {
		return get(3);
	}

	public int getPoiType() {
		return get(4);
	}

	public int getUndercoverModel() {
		return get(5);
	}

	/**
	 * Field 6 is declared Long in FIELDS, which is why this getter and setPoiId work with long
	 * rather than int.
	 */
	public long getPoiId() {
		return get(6);
	}

	public boolean getStationary() {
		return get(7);
	}

	public boolean getOrlenUser() {
		return get(8);
	}

	public String getNick() {
		return get(9);
	}
}
