/*
 * A route request: client info, route id, start and end ProtoCheckpoint, a no-toll flag and a
 * route type, with further fields listed in FIELDS. The shared DEFAULT backs getDefault,
 * newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.RouteSegmentRequest.
 */
public final class RouteRequestProto extends TableMessage {

	/**
	 * List position is the index: clientInfo 1 through routeType 6, then noFerryboat 7 and
	 * segmentDetailsLength 8. Reordering changes what every getter and setter touches.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"routeId", Integer.class,
			"startCheckpoint", ProtoCheckpoint.class,
			"endCheckpoint", ProtoCheckpoint.class,
			"noToll", Boolean.class,
			"routeType", Integer.class,
			"noFerryboat", Boolean.class,
			"segmentDetailsLength", Integer.class);

	/**
	 * Follows FIELDS because the constructor passes FIELDS, and static fields initialize in source
	 * order.
	 */
	private static final RouteRequestProto DEFAULT = new RouteRequestProto();

	private RouteRequestProto() {
		super(FIELDS);
	}

	public static RouteRequestProto getDefault() {
		return DEFAULT;
	}

	public static RouteRequestProtoBuilder newBuilder() {
		return new RouteRequestProtoBuilder(DEFAULT);
	}

	public static RouteRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public int getRouteId() {
		return get(2);
	}

	public ProtoCheckpoint getStartCheckpoint() {
		return get(3);
	}

	public ProtoCheckpoint getEndCheckpoint() {
		return get(4);
	}

	public boolean getNoToll() {
		return get(5);
	}

	public int getRouteType() {
		return get(6);
	}
}
